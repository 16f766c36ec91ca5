// Stand-in for androidx.core's WindowInsetsCompat builder, API-29 form (renamed).
package insets;

public class InsetsBuilderApi29 extends InsetsBuilderBase {
}
