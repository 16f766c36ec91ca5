// Stand-in for the renamed iText core's resource map (pdf.ResourceMap), a type pdf.PageWriter holds;
// no member of it is called.
package pdf;

public class ResourceMap {
}
