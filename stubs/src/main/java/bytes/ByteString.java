// Stand-in for protobuf's ByteString as the text escaper reads it: its size and each byte (0..255).
package bytes;

public interface ByteString {
    int size();

    int byteAt(int index);
}
