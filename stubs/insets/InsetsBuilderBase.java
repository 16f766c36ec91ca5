// Stand-in for androidx.core's WindowInsetsCompat builder, pre-API-29 form (renamed).
package insets;

public class InsetsBuilderBase {
}
