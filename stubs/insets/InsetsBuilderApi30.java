// Stand-in for androidx.core's WindowInsetsCompat builder, API-30 form (renamed).
package insets;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
}
