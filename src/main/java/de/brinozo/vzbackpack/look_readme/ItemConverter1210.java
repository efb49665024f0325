/*
 * Keeps the default model handling and reports pack format 34.
 */
package de.brinozo.vzbackpack.look_readme;

public class ItemConverter1210 extends ItemConverter {
    public ItemConverter1210() {
        super(34);
    }
}
