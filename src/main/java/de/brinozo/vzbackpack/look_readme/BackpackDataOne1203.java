/*
 * Uses BackpackDataOne1201 unchanged, under its own class name.
 */
package de.brinozo.vzbackpack.look_readme;

public class BackpackDataOne1203 extends BackpackDataOne1201 {
}
