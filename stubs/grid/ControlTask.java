// Stand-in for ZXing's PDF417 detection-result column (renamed): its codeword cells, one per image row.
package grid;

public class ControlTask {
    public Object cells;
}
