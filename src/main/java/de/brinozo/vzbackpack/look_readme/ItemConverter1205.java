/*
 * Keeps the default model handling and reports pack format 32.
 */
package de.brinozo.vzbackpack.look_readme;

public class ItemConverter1205 extends ItemConverter {
    public ItemConverter1205() {
        super(32);
    }
}
