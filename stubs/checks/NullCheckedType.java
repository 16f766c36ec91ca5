// Stand-in for a renamed Kotlin/Compose internal type used only in a null-or-throw check.
package checks;

public interface NullCheckedType {
}
