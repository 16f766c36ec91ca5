// Stand-in for a renamed serialization descriptor type used only in a failing cast helper.
package descriptors;

public interface CastDescriptor {
}
