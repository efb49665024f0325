/*
 * Keeps the default model handling and reports pack format 15.
 */
package de.brinozo.vzbackpack.look_readme;

public class ItemConverter1201 extends ItemConverter {
    public ItemConverter1201() {
        super(15);
    }
}
