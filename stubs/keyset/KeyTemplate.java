// Stand-in for Tink's KeyTemplate proto (renamed): the key type and its output prefix.
package keyset;

public class KeyTemplate {
    public final String typeUrl;
    public final OutputPrefixType outputPrefixType;

    public KeyTemplate(String typeUrl, OutputPrefixType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.outputPrefixType = outputPrefixType;
    }

    public OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }
}
