// Stand-in for a completion/tag holder of the database listener API (renamed).
package vision;

public class Outcome {
}
