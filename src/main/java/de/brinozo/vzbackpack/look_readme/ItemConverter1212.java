/*
 * Keeps the default model handling and reports pack format 42.
 */
package de.brinozo.vzbackpack.look_readme;

public class ItemConverter1212 extends ItemConverter {
    public ItemConverter1212() {
        super(42);
    }
}
