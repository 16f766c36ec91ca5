// Stand-in for CameraX's camera provider type (renamed), used as a configured target class.
package camera;

public class CameraProviderResult {
}
