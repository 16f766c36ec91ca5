// Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult (renamed
// u7.VersionResult): the versions seen and the choice (-1 local, 1 remote, 0 none).
package u7;

public class VersionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
