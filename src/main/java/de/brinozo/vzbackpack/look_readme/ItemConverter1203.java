/*
 * Keeps the default model handling and reports pack format 22.
 */
package de.brinozo.vzbackpack.look_readme;

public class ItemConverter1203 extends ItemConverter {
    public ItemConverter1203() {
        super(22);
    }
}
