// Stand-in for a document-source factory (renamed): opens a source by name.
package api;

import pdf.DocumentSource;

public interface FrameCache {
    DocumentSource createSource(String name);
}
