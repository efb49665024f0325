/*
 * Keeps the default model handling and reports pack format 18.
 */
package de.brinozo.vzbackpack.look_readme;

public class ItemConverter1202 extends ItemConverter {
    public ItemConverter1202() {
        super(18);
    }
}
