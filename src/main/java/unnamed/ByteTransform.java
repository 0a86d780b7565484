package unnamed;

/**
 * One pass of a fixed boolean circuit over a shared CipherState. The byte arrays are part of the
 * signature only; the implementations work on the state's fields.
 */
interface ByteTransform {
    void transform(byte[] input, byte[] output);
}
