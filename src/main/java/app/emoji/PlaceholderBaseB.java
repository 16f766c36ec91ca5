/*
 * Empty abstract class with no members or behaviour of its own.
 */
package app.emoji;

public abstract class PlaceholderBaseB {
}
