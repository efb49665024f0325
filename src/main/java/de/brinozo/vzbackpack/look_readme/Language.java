/*
 * The message languages; each name is also the base name of its lang file.
 */
package de.brinozo.vzbackpack.look_readme;

public enum Language {
    en, de
}
