/*
 * Applies a fixed boolean network in place to the bit-vector fields of a shared CipherState each
 * time transform is called. StateTransformer keeps only a reference to that state, so every
 * change is seen by anyone else holding the same object, and the next call starts from whatever
 * this call left behind. The network is one straight sequence of AND, OR, XOR and AND-NOT steps.
 * Most fields act as scratch registers that are overwritten many times, while others are folded in
 * with XOR and carry a result forward. Every step works bit by bit, so each bit position of the
 * fields is an independent lane, and the byte arrays passed to transform play no part.
 */
package unnamed;

/**
 * Satisfies ByteTransform only through the transform signature; all work goes into the held
 * state, so this class never writes to outputBytes.
 */
final class StateTransformer implements ByteTransform {
    /**
     * The only data this class owns is the reference; the fields it mutates belong to the
     * CipherState object, which other code may share, so calls on one state must not overlap.
     */
    private final CipherState state;

    StateTransformer(CipherState state) {
        // Stores the given object itself, not a copy. A null argument is accepted here and fails
        // with a NullPointerException only at the first field access in transform.
        this.state = state;
    }

    /** Runs one pass of the bitsliced boolean network over the shared state; the arrays are not read. */
    @Override
    public final void transform(byte[] inputBytes, byte[] outputBytes) {
        // The first steps read x160 and x120 as they stand on entry, that is, the values the
        // previous call left or the initial ones; moving these steps after the reassignments below
        // would change the result.
        state.x160 ^= state.x120;
        state.x160 ^= state.x25;
        // x148 receives the entry value of x160 XOR x120 XOR x25; x160 is reassigned a few steps
        // later, so this combined value survives only inside x148.
        state.x148 ^= state.x160;
        state.x121 &= state.x25;
        // x150 is read here with its entry value; the next statement overwrites it, so swapping
        // the two would feed in x1 ^ x55 instead.
        state.x121 ^= state.x150;
        state.x150 = state.x1 ^ state.x55;
        // x160 becomes x1 ^ x55 ^ x39, because x150 now holds x1 ^ x55.
        state.x160 = state.x150 ^ state.x39;
        state.x120 = state.x39 | state.x150;
        // (x39 | x150) ^ x150 reduces to x39 & ~x150: with x39=1, x150=0 it gives 1 ^ 0 = 1, and
        // with x39=1, x150=1 it gives 1 ^ 1 = 0.
        state.x120 ^= state.x150;
        state.x73 ^= state.x120;
        // x120 is rebuilt from the same OR because the previous value was just consumed by x73;
        // the chain then clears lanes set in x63 and mixes in x155 before folding into x145.
        state.x120 = state.x39 | state.x150;
        state.x120 &= ~state.x63;
        state.x120 ^= state.x155;
        state.x145 ^= state.x120;
        // From here x120 is a running chain in which each step brings in one more field, so the
        // order of statements fixes which inputs end up gated by x63 and x47.
        state.x120 = state.x1 & ~state.x39;
        state.x120 = state.x55 ^ state.x120;
        state.x120 = state.x63 | state.x120;
        state.x120 = state.x138 ^ state.x120;
        state.x120 = state.x47 | state.x120;
        state.x120 = state.x73 ^ state.x120;
        // The earlier content of x73 has already been consumed, so it can hold a new chain that
        // ends in x99 and then x26.
        state.x73 = state.x1 ^ state.x17;
        state.x73 &= state.x25;
        state.x73 ^= state.x147;
        state.x73 &= ~state.x63;
        state.x73 ^= state.x121;
        state.x99 ^= state.x73;
        // x26 must be updated before x99 and x73 are reassigned from it; many later steps also
        // read this new x26.
        state.x26 ^= state.x99;
        // x99 now holds x26 & ~x42 and x73 holds x42 | x26; both stay unchanged until the x4
        // section reads them.
        state.x99 = state.x26 & ~state.x42;
        state.x73 = state.x42 | state.x26;
        // x147 = x55 & x1 is the shared term read by x138, x135 and x91; it is replaced only after
        // all of those reads.
        state.x147 = state.x55 & state.x1;
        state.x138 = state.x147 & state.x63;
        state.x138 ^= state.x141;
        state.x138 &= ~state.x47;
        state.x135 ^= state.x147;
        state.x70 ^= state.x135;
        state.x70 |= state.x47;
        state.x135 = state.x147 & ~state.x39;
        state.x135 = state.x150 ^ state.x135;
        state.x135 = state.x63 | state.x135;
        state.x135 = state.x160 ^ state.x135;
        state.x85 ^= state.x135;
        state.x85 |= state.x31;
        state.x85 ^= state.x72;
        // x58 must absorb x85 before x85 and x72 are reused for x42 & ~x58 and x26 & ~x58.
        state.x58 ^= state.x85;
        state.x85 = state.x42 & ~state.x58;
        state.x72 = state.x26 & ~state.x58;
        state.x135 = state.x39 | state.x147;
        state.x135 = state.x91 ^ state.x135;
        state.x91 = state.x147 & ~state.x39;
        // x147 ^ (x147 & ~x39) equals x147 & x39: for x147=1, x39=0 the XOR gives 1 ^ 1 = 0, and
        // for x147=1, x39=1 it gives 1 ^ 0 = 1.
        state.x91 = state.x147 ^ state.x91;
        state.x150 = state.x91 & ~state.x63;
        state.x150 = state.x89 ^ state.x150;
        state.x138 = state.x150 ^ state.x138;
        state.x138 |= state.x31;
        state.x138 = state.x120 ^ state.x138;
        // x60 takes its new value here, and the long block that follows derives many terms from
        // x60, x6, x38 and x14, all of which depend on this update happening first.
        state.x60 ^= state.x138;
        state.x138 = state.x6 & state.x60;
        state.x120 = state.x6 & ~state.x60;
        state.x120 &= state.x14;
        state.x120 = state.x60 ^ state.x120;
        state.x111 ^= state.x60;
        state.x150 = state.x60 & ~state.x38;
        // x89 and x150 both get x6 & (x60 & ~x38) from the same operands; x89 is kept for the x30
        // step, while x150 is reduced further.
        state.x89 = state.x6 & state.x150;
        state.x150 = state.x6 & state.x150;
        state.x150 = state.x60 ^ state.x150;
        state.x161 ^= state.x150;
        state.x150 &= ~state.x14;
        state.x150 = state.x60 ^ state.x150;
        state.x141 = state.x38 & ~state.x60;
        state.x155 = state.x6 & state.x141;
        state.x155 = state.x141 ^ state.x155;
        state.x155 &= ~state.x14;
        state.x141 = state.x6 & state.x141;
        state.x141 = state.x14 & ~state.x141;
        state.x141 = state.x111 ^ state.x141;
        state.x111 = state.x38 | state.x60;
        state.x106 = state.x6 & ~state.x111;
        state.x138 = state.x111 ^ state.x138;
        state.x138 = state.x14 & ~state.x138;
        // x111 is x38 | x60 at this point, so x111 & ~x60 reduces to x38 & ~x60.
        state.x132 = state.x111 & ~state.x60;
        state.x132 = state.x6 & ~state.x132;
        state.x132 = state.x111 ^ state.x132;
        // x111 is reused: first x38 | x60, now x38 & x60, and each version is read before the next
        // assignment replaces it.
        state.x111 = state.x38 & state.x60;
        state.x97 = state.x111 ^ state.x6;
        state.x97 |= state.x14;
        state.x108 = state.x60 & ~state.x111;
        state.x110 = state.x6 & ~state.x108;
        // x66 must take x110 & x14 before x110 is widened with x14 on the next line, or it would
        // see the ORed value.
        state.x66 = state.x110 & state.x14;
        state.x110 = state.x14 | state.x110;
        state.x110 = state.x159 ^ state.x110;
        state.x108 = state.x6 & ~state.x108;
        state.x108 = state.x111 ^ state.x108;
        state.x97 = state.x108 ^ state.x97;
        // x92 has not been assigned earlier in this pass, so this reads its value from before the
        // call.
        state.x92 = state.x111 ^ state.x92;
        state.x92 &= state.x14;
        state.x92 = state.x159 ^ state.x92;
        // x159 was read above as an input to x110 and x92 and is only now overwritten with x38 ^
        // x60.
        state.x159 = state.x38 ^ state.x60;
        state.x136 = state.x6 & ~state.x159;
        state.x136 = state.x111 ^ state.x136;
        state.x138 = state.x136 ^ state.x138;
        state.x159 = state.x159 ^ state.x6;
        state.x66 = state.x159 ^ state.x66;
        // x91 here is x147 & x39, that is, x55 & x1 & x39.
        state.x157 ^= state.x91;
        state.x157 |= state.x47;
        state.x157 = state.x109 ^ state.x157;
        state.x157 &= ~state.x31;
        state.x157 = state.x145 ^ state.x157;
        // x10 absorbs the x157 chain; x10 is later used as a gate in the x2 and x34 sections, so
        // this update has to come first.
        state.x10 ^= state.x157;
        // x147 still holds x55 & x1, so x55 & ~x147 reduces to x55 & ~x1: with x55=1, x1=1 it
        // gives 1 & ~1 = 0.
        state.x147 = state.x55 & ~state.x147;
        state.x147 = state.x39 | state.x147;
        state.x147 = state.x154 ^ state.x147;
        state.x154 = state.x63 & ~state.x147;
        state.x154 = state.x160 ^ state.x154;
        state.x64 ^= state.x154;
        state.x147 &= ~state.x63;
        state.x147 = state.x135 ^ state.x147;
        state.x70 ^= state.x147;
        state.x70 &= ~state.x31;
        state.x70 = state.x64 ^ state.x70;
        // x8 takes the x70 chain; the steps after it build the pairwise terms of x8 and x32 that
        // the x16 section needs.
        state.x8 ^= state.x70;
        state.x70 = state.x8 & ~state.x32;
        state.x64 = state.x8 & state.x32;
        // x147 and x135 both get x8 & x32 & ~x24; they diverge later, when x135 picks up x76 and
        // x147 picks up x16 ^ x32.
        state.x147 = state.x64 & ~state.x24;
        state.x135 = state.x64 & ~state.x24;
        state.x154 = state.x8 & state.x32;
        state.x160 = state.x8 & ~state.x32;
        // x32 ^ (x8 & ~x32) is x8 | x32: the two operands never share a set bit, so the XOR acts
        // as an OR; for example, x8=1, x32=0 gives 0 ^ 1 = 1.
        state.x160 = state.x32 ^ state.x160;
        state.x157 = state.x8 & state.x32;
        state.x145 = state.x8 & ~state.x32;
        // x109 now holds x9 & ~x1 and is read by x126 and later by x67 before the x17 | x1 chain
        // replaces it; x9 is read before its own update further down.
        state.x109 = state.x9 & ~state.x1;
        state.x126 = state.x109 ^ state.x126;
        state.x126 &= ~state.x63;
        state.x126 = state.x121 ^ state.x126;
        state.x151 = state.x126 ^ state.x151;
        // x30 takes its new value here and immediately gates x89, x132 and x155, as well as the
        // products with x0 and x54 that follow.
        state.x30 ^= state.x151;
        state.x89 = state.x30 | state.x89;
        state.x89 = state.x120 ^ state.x89;
        state.x132 = state.x30 | state.x132;
        state.x132 = state.x108 ^ state.x132;
        state.x155 = state.x30 | state.x155;
        state.x155 = state.x97 ^ state.x155;
        state.x143 ^= state.x30;
        state.x97 = state.x0 | state.x30;
        // x97 = x0 | x30, so x97 & ~x30 reduces to x0 & ~x30: with x0=1, x30=0 it is 1, and
        // whenever x30=1 it is 0.
        state.x108 = state.x97 & ~state.x30;
        state.x120 = state.x54 & ~state.x108;
        state.x120 = state.x0 ^ state.x120;
        state.x151 = state.x54 & ~state.x97;
        state.x151 = state.x97 ^ state.x151;
        state.x126 = state.x54 & ~state.x97;
        state.x121 = state.x0 & state.x30;
        state.x91 = state.x54 & state.x121;
        state.x91 = state.x0 ^ state.x91;
        // x159 and x136 both start as x54 & x0 & x30; x136 then takes in x30, while x159 keeps the
        // plain product.
        state.x159 = state.x54 & state.x121;
        state.x136 = state.x54 & state.x121;
        state.x136 = state.x30 ^ state.x136;
        state.x81 = state.x0 & ~state.x30;
        state.x126 = state.x81 ^ state.x126;
        state.x119 = state.x54 & state.x81;
        state.x77 = state.x81 ^ state.x54;
        state.x87 = state.x54 & state.x81;
        state.x87 = state.x30 ^ state.x87;
        // x96, x163 and x81 all receive x54 & x81, using the x81 that holds x0 & ~x30; x81 is
        // overwritten last, so the earlier reads still see the unreduced value.
        state.x96 = state.x54 & state.x81;
        state.x163 = state.x54 & state.x81;
        state.x163 = state.x121 ^ state.x163;
        state.x81 = state.x54 & state.x81;
        // x111 is still x38 & x60 and x106 is x6 & ~(x38 | x60); x111 is finished here before x106
        // is reused on the next line.
        state.x111 = state.x111 & ~state.x30;
        state.x111 = state.x106 ^ state.x111;
        state.x106 = state.x54 & state.x30;
        state.x106 = state.x121 ^ state.x106;
        state.x164 = state.x30 & ~state.x0;
        state.x119 = state.x164 ^ state.x119;
        state.x164 = state.x54 & state.x164;
        state.x138 = state.x30 | state.x138;
        state.x138 = state.x141 ^ state.x138;
        state.x141 = state.x54 & state.x30;
        state.x141 = state.x0 ^ state.x141;
        state.x161 = state.x161 & ~state.x30;
        state.x161 = state.x92 ^ state.x161;
        state.x110 = state.x110 & ~state.x30;
        state.x110 = state.x66 ^ state.x110;
        // x66 was just consumed by x110, so it is free to hold x0 ^ x30.
        state.x66 = state.x0 ^ state.x30;
        state.x92 = state.x54 & ~state.x66;
        state.x164 = state.x66 ^ state.x164;
        state.x96 = state.x66 ^ state.x96;
        state.x66 = state.x54 & ~state.x66;
        // With x0=1, x30=0 and x54=0, the masked term is 0, so x66 ends as 1.
        state.x66 = state.x0 ^ state.x66;
        state.x150 &= ~state.x30;
        state.x150 = state.x83 ^ state.x150;
        state.x67 ^= state.x109;
        state.x122 ^= state.x67;
        state.x95 ^= state.x122;
        state.x95 = state.x33 & ~state.x95;
        state.x95 = state.x13 ^ state.x95;
        state.x40 ^= state.x95;
        // x95 and x13 both equal x24 & ~x40, and x122 and x67 both equal x40 | x24; each copy is
        // edited separately in the x2 section.
        state.x95 = state.x24 & ~state.x40;
        state.x13 = state.x24 & ~state.x40;
        state.x122 = state.x40 | state.x24;
        state.x67 = state.x40 | state.x24;
        state.x109 = state.x17 | state.x1;
        // (x17 | x1) ^ x1 reduces to x17 & ~x1: x17=1, x1=0 gives 1 ^ 0 = 1, and x17=1, x1=1 gives
        // 1 ^ 1 = 0.
        state.x109 ^= state.x1;
        state.x109 &= state.x25;
        state.x109 ^= state.x156;
        state.x90 ^= state.x109;
        state.x90 = state.x33 & ~state.x90;
        state.x90 = state.x148 ^ state.x90;
        state.x12 ^= state.x90;
        // x2 is reassigned much later, so this mask uses the value of x2 from before this pass
        // updates it.
        state.x104 = state.x104 & ~state.x2;
        state.x104 = state.x139 ^ state.x104;
        state.x80 = state.x104 ^ state.x80;
        state.x80 = state.x56 | state.x80;
        state.x80 = state.x124 ^ state.x80;
        // x37 is updated once here and then gates a long series of fields, each ANDed with x37 or
        // ~x37 and XORed with a partner; every pair reads its inputs before they are reused.
        state.x37 ^= state.x80;
        state.x68 = state.x37 & state.x68;
        state.x68 = state.x18 ^ state.x68;
        state.x68 = state.x68 | state.x61;
        // x18 reads x75 before x75 is itself rewritten with the same x37 & x75 product a few steps
        // later.
        state.x18 = state.x37 & state.x75;
        state.x18 = state.x65 ^ state.x18;
        state.x18 = state.x130 | state.x18;
        state.x140 = state.x37 & state.x140;
        state.x140 = state.x94 ^ state.x140;
        state.x78 = state.x37 & ~state.x78;
        state.x78 = state.x128 ^ state.x78;
        state.x74 = state.x37 & state.x74;
        state.x74 = state.x76 ^ state.x74;
        state.x74 = state.x74 | state.x61;
        // x76 uses x37 & ~x118 with the entry value of x118; x118 is later rebuilt from this same
        // product.
        state.x76 = state.x37 & ~state.x118;
        state.x76 = state.x79 ^ state.x76;
        state.x18 = state.x76 ^ state.x18;
        state.x75 = state.x37 & state.x75;
        state.x75 = state.x144 ^ state.x75;
        state.x75 = state.x130 | state.x75;
        state.x125 = state.x37 & state.x125;
        state.x125 = state.x71 ^ state.x125;
        state.x125 = state.x125 & ~state.x61;
        state.x84 = state.x37 & ~state.x84;
        state.x84 = state.x69 ^ state.x84;
        state.x68 = state.x84 ^ state.x68;
        // x16 takes its update; the block after it expands x16, x32, x8 and x24 into terms that
        // feed x135, x84, x154, x144, x79, x147 and x65.
        state.x16 = state.x68 ^ state.x16;
        // x68 = x32 & x16, and x69 becomes x8 & x68 a few steps on, which is the three-way AND of
        // x8, x32 and x16.
        state.x68 = state.x32 & state.x16;
        state.x157 = state.x68 ^ state.x157;
        state.x157 = state.x24 | state.x157;
        // Because x68 is x32 & x16, x32 & ~x68 reduces to x32 & ~x16.
        state.x84 = state.x32 & ~state.x68;
        state.x84 = state.x8 & ~state.x84;
        state.x84 = state.x68 ^ state.x84;
        state.x69 = state.x8 & state.x68;
        state.x71 = state.x8 & state.x16;
        state.x144 = state.x71 & ~state.x24;
        state.x144 = state.x160 ^ state.x144;
        state.x71 = state.x24 | state.x71;
        state.x76 = state.x32 & ~state.x16;
        state.x76 = state.x76 ^ state.x8;
        state.x135 = state.x76 ^ state.x135;
        state.x135 = state.x135 & ~state.x0;
        state.x79 = state.x16 & ~state.x32;
        state.x128 = state.x8 & state.x79;
        state.x128 = state.x68 ^ state.x128;
        state.x128 = state.x24 | state.x128;
        state.x128 = state.x84 ^ state.x128;
        state.x154 = state.x79 ^ state.x154;
        state.x84 = state.x154 & ~state.x24;
        state.x84 = state.x70 ^ state.x84;
        state.x84 = state.x84 & ~state.x0;
        state.x84 = state.x144 ^ state.x84;
        // x154 first holds x79 ^ x154 and is read into x84 before being gated by x24 here;
        // reversing these steps would change x84.
        state.x154 = state.x24 & ~state.x154;
        state.x154 = state.x70 ^ state.x154;
        state.x154 = state.x0 | state.x154;
        // x144 must read x79 (x16 & ~x32) before x79 is widened by x24 on the next line.
        state.x144 = state.x79 & ~state.x0;
        state.x79 = state.x79 | state.x24;
        // x68 is reused as x16 | x32; x94 is derived from it, and x68 & ~x32 below reduces to x16
        // & ~x32.
        state.x68 = state.x16 | state.x32;
        state.x94 = state.x68 ^ state.x8;
        state.x157 = state.x94 ^ state.x157;
        state.x94 = state.x68 & ~state.x32;
        state.x145 = state.x94 ^ state.x145;
        state.x65 = state.x145 | state.x24;

        // x64 still holds x8 & x32 here; x65 XORs it with (x145 | x24) and then clears the lanes
        // where x0 is set.
        state.x65 = state.x64 ^ state.x65;
        state.x65 = state.x65 & ~state.x0;
        state.x145 = state.x145 | state.x24;
        state.x145 = state.x76 ^ state.x145;
        state.x154 = state.x145 ^ state.x154;

        state.x145 = state.x8 & ~state.x68;
        // x68 ^ (x8 & ~x68) equals x68 | x8, that is x16 | x32 | x8; x145 then keeps only the
        // lanes where x24 is clear.
        state.x145 = state.x68 ^ state.x145;
        state.x145 = state.x24 & ~state.x145;
        state.x145 = state.x160 ^ state.x145;
        state.x144 = state.x145 ^ state.x144;

        // x145 now holds x16 ^ x32 and is XORed into x71, x147 and x69 below before any further
        // reassignment.
        state.x145 = state.x16 ^ state.x32;
        state.x160 = state.x8 & state.x145;
        state.x160 = state.x94 ^ state.x160;
        state.x79 = state.x160 ^ state.x79;

        state.x79 = state.x79 & ~state.x0;
        state.x79 = state.x128 ^ state.x79;
        state.x71 = state.x145 ^ state.x71;
        state.x135 = state.x71 ^ state.x135;
        // x147 still holds x8 & x32 & ~x24; adding x145, ORing x0 and XORing x157 gives the value
        // that x144 reads later.
        state.x147 = state.x145 ^ state.x147;
        state.x147 = state.x0 | state.x147;
        state.x147 = state.x157 ^ state.x147;
        state.x69 = state.x145 ^ state.x69;
        state.x69 = state.x24 & state.x69;
        state.x69 = state.x70 ^ state.x69;
        state.x65 = state.x69 ^ state.x65;
        state.x115 = state.x37 & state.x115;
        state.x115 = state.x131 ^ state.x115;
        state.x75 = state.x115 ^ state.x75;
        state.x118 = state.x37 & ~state.x118;
        state.x118 = state.x133 ^ state.x118;
        state.x118 = state.x118 | state.x130;
        state.x107 = state.x37 & ~state.x107;
        state.x107 = state.x114 ^ state.x107;
        state.x107 = state.x107 & ~state.x61;
        state.x107 = state.x78 ^ state.x107;
        // x22 is updated and then gates the four x60-derived terms x111, x89, x132 and x161, which
        // are folded into x29, x33, x51 and x55.
        state.x22 = state.x107 ^ state.x22;
        state.x111 = state.x22 & ~state.x111;
        state.x111 = state.x110 ^ state.x111;
        state.x29 = state.x111 ^ state.x29;
        state.x89 = state.x89 & state.x22;
        state.x89 = state.x150 ^ state.x89;
        state.x33 = state.x89 ^ state.x33;
        state.x132 = state.x22 & ~state.x132;
        state.x132 = state.x138 ^ state.x132;
        state.x51 = state.x132 ^ state.x51;
        state.x161 = state.x22 & ~state.x161;
        state.x161 = state.x155 ^ state.x161;
        // x55 was read at the start of the pass with its entry value; the pairwise terms built
        // with x31 below see this new value.
        state.x55 = state.x161 ^ state.x55;
        state.x117 = state.x37 & ~state.x117;
        state.x117 = state.x142 ^ state.x117;
        state.x118 = state.x117 ^ state.x118;
        state.x117 = state.x59 & state.x118;
        state.x117 = state.x75 ^ state.x117;
        // x62 takes its update; the section after it masks the x0, x30 and x54 products with x62
        // or ~x62 and folds the results into x11, x31, x9, x27, x41 and x61.
        state.x62 = state.x117 ^ state.x62;
        state.x117 = state.x163 & ~state.x62;
        state.x117 = state.x66 ^ state.x117;
        state.x117 = state.x38 & ~state.x117;
        state.x66 = state.x120 & ~state.x62;
        state.x66 = state.x136 ^ state.x66;
        state.x97 = state.x97 & ~state.x62;
        state.x97 = state.x91 ^ state.x97;
        state.x97 = state.x38 & ~state.x97;
        state.x87 = state.x87 & ~state.x62;
        state.x87 = state.x120 ^ state.x87;
        state.x91 = state.x62 & ~state.x119;
        state.x91 = state.x121 ^ state.x91;
        state.x151 = state.x151 & ~state.x62;
        state.x151 = state.x30 ^ state.x151;
        state.x97 = state.x151 ^ state.x97;
        state.x97 = state.x46 | state.x97;
        state.x151 = state.x120 & ~state.x62;
        state.x151 = state.x163 ^ state.x151;
        state.x151 = state.x38 & state.x151;
        state.x141 = state.x62 | state.x141;
        state.x141 = state.x77 ^ state.x141;
        state.x151 = state.x141 ^ state.x151;
        state.x97 = state.x151 ^ state.x97;
        state.x11 = state.x97 ^ state.x11;
        state.x65 = state.x65 & ~state.x62;
        state.x65 = state.x154 ^ state.x65;
        state.x31 = state.x65 ^ state.x31;
        state.x65 = state.x31 | state.x55;
        // x65 is x31 | x55, so x65 & ~x55 reduces to x31 & ~x55, the same value x77 gets a few
        // steps later.
        state.x97 = state.x65 & ~state.x55;
        state.x151 = state.x55 & state.x31;
        // x151 is x55 & x31, so x55 & ~x151 reduces to x55 & ~x31, matching x142.
        state.x141 = state.x55 & ~state.x151;
        state.x77 = state.x31 & ~state.x55;
        state.x136 = state.x31 ^ state.x55;
        state.x142 = state.x55 & ~state.x31;
        state.x96 = state.x96 & ~state.x62;
        state.x96 = state.x108 ^ state.x96;
        state.x108 = state.x62 | state.x164;
        state.x108 = state.x126 ^ state.x108;
        state.x108 = state.x38 & ~state.x108;
        state.x108 = state.x87 ^ state.x108;
        state.x84 = state.x62 | state.x84;
        state.x84 = state.x135 ^ state.x84;
        // x130 is reassigned only in the x113 step further down, so this XOR uses its entry value.
        state.x84 = state.x84 ^ state.x130;
        state.x135 = state.x62 & ~state.x0;
        state.x135 = state.x163 ^ state.x135;
        state.x135 = state.x38 & state.x135;
        state.x135 = state.x91 ^ state.x135;
        state.x135 = state.x46 | state.x135;
        state.x135 = state.x108 ^ state.x135;
        // x9 accumulates x135; the x9 & ~x1 term near the top used x9's value from before this
        // update.
        state.x9 = state.x135 ^ state.x9;
        state.x159 = state.x159 & ~state.x62;
        state.x159 = state.x81 ^ state.x159;
        state.x159 = state.x38 & ~state.x159;
        state.x159 = state.x66 ^ state.x159;
        state.x106 = state.x62 | state.x106;
        state.x106 = state.x119 ^ state.x106;
        state.x117 = state.x106 ^ state.x117;
        state.x79 = state.x62 & ~state.x79;
        state.x79 = state.x154 ^ state.x79;
        state.x27 = state.x79 ^ state.x27;
        state.x79 = state.x0 & ~state.x62;
        state.x79 = state.x143 ^ state.x79;
        state.x79 = state.x38 & ~state.x79;
        state.x144 = state.x144 & ~state.x62;
        state.x144 = state.x147 ^ state.x144;
        state.x41 = state.x144 ^ state.x41;
        // x144, x147, x154, x119 and x66 all get x33 & x41, and x143 gets x33 & ~x41; x106 becomes
        // x41 ^ (x33 & ~x41), which equals x41 | x33.
        state.x144 = state.x33 & state.x41;
        state.x147 = state.x33 & state.x41;
        state.x143 = state.x33 & ~state.x41;
        state.x154 = state.x33 & state.x41;
        state.x106 = state.x33 & ~state.x41;
        state.x106 = state.x41 ^ state.x106;
        state.x119 = state.x33 & state.x41;
        state.x66 = state.x33 & state.x41;
        state.x120 = state.x62 | state.x120;
        state.x120 = state.x92 ^ state.x120;
        state.x79 = state.x120 ^ state.x79;
        state.x79 = state.x79 & ~state.x46;
        state.x79 = state.x159 ^ state.x79;
        state.x61 = state.x79 ^ state.x61;
        // x61 has just been updated; x79 becomes x61 ^ x31 and keeps that value until the new x23
        // clears lanes from it.
        state.x79 = state.x61 ^ state.x31;
        state.x121 = state.x62 | state.x121;
        state.x121 = state.x164 ^ state.x121;
        state.x121 = state.x38 & ~state.x121;
        state.x121 = state.x96 ^ state.x121;
        state.x121 = state.x46 | state.x121;
        state.x121 = state.x117 ^ state.x121;
        // This final XOR flips x121 in every lane where x59 is set, independent of the gating by
        // x46 before it.
        state.x121 = state.x121 ^ state.x59;
        state.x118 = state.x118 | state.x59;
        state.x118 = state.x75 ^ state.x118;
        // x52 is updated, and the block after it builds terms of x52, x28, x36, x44 and x6 whose
        // results go into x3, x5, x23 and x17.
        state.x52 = state.x118 ^ state.x52;
        state.x118 = state.x28 | state.x52;
        state.x118 = state.x36 & ~state.x118;
        state.x118 = state.x52 ^ state.x118;
        state.x75 = state.x52 & ~state.x28;
        // x75 = x52 & ~x28, so x52 & ~x75 reduces to x52 & x28: x52=1, x28=1 gives 1 & ~0 = 1, and
        // x52=1, x28=0 gives 1 & ~1 = 0.
        state.x117 = state.x52 & ~state.x75;
        state.x96 = state.x44 | state.x117;
        state.x164 = state.x36 & state.x75;
        state.x164 = state.x75 ^ state.x164;
        // x152 has not been assigned earlier in this pass; it is gated by x44, x6 and x60, then
        // XORed with x120 into x17.
        state.x152 = state.x75 ^ state.x152;
        state.x152 = state.x152 & ~state.x44;
        state.x152 = state.x123 ^ state.x152;
        state.x152 = state.x6 & state.x152;
        state.x159 = state.x36 & state.x75;
        state.x129 = state.x75 ^ state.x129;
        state.x152 = state.x129 ^ state.x152;
        state.x152 = state.x152 & ~state.x60;
        state.x129 = state.x36 & ~state.x52;
        state.x102 = state.x52 ^ state.x102;
        state.x102 = state.x102 & ~state.x44;
        state.x102 = state.x52 ^ state.x102;
        state.x102 = state.x6 & state.x102;
        state.x102 = state.x118 ^ state.x102;
        state.x102 = state.x60 | state.x102;
        state.x118 = state.x52 & ~state.x44;
        state.x118 = state.x164 ^ state.x118;
        state.x118 = state.x6 & state.x118;
        state.x118 = state.x112 ^ state.x118;
        state.x118 = state.x60 | state.x118;
        // x112 = x28 & ~x52 is read by x120, x159 and x92 before it is ANDed with x36 and rebuilt.
        state.x112 = state.x28 & ~state.x52;
        state.x120 = state.x36 & ~state.x112;
        state.x120 = state.x52 ^ state.x120;
        state.x120 = state.x44 | state.x120;
        state.x120 = state.x159 ^ state.x120;
        state.x120 = state.x6 & state.x120;
        state.x159 = state.x36 & ~state.x112;
        state.x159 = state.x159 & ~state.x44;
        state.x92 = state.x112 & ~state.x44;
        state.x112 = state.x36 & state.x112;
        state.x112 = state.x28 ^ state.x112;
        state.x112 = state.x112 & state.x44;
        state.x112 = state.x6 & ~state.x112;
        state.x81 = state.x28 & state.x52;
        state.x135 = state.x36 & state.x81;
        state.x135 = state.x52 ^ state.x135;
        state.x135 = state.x135 & ~state.x44;
        state.x135 = state.x164 ^ state.x135;
        state.x135 = state.x6 & ~state.x135;
        state.x81 = state.x81 ^ state.x36;
        state.x81 = state.x81 & state.x44;
        state.x81 = state.x123 ^ state.x81;
        state.x81 = state.x6 & state.x81;
        // x123 becomes x28 ^ x52 only after x152 and x81 have read its entry value.
        state.x123 = state.x28 ^ state.x52;
        state.x164 = state.x36 & ~state.x123;
        state.x164 = state.x117 ^ state.x164;
        state.x96 = state.x164 ^ state.x96;
        state.x81 = state.x96 ^ state.x81;
        state.x96 = state.x123 ^ state.x36;
        state.x164 = state.x96 ^ state.x44;
        state.x112 = state.x164 ^ state.x112;
        state.x102 = state.x112 ^ state.x102;
        // x3 is updated and immediately clears its lanes from x106, which holds x41 | x33.
        state.x3 = state.x102 ^ state.x3;
        state.x106 = state.x106 & ~state.x3;
        state.x102 = state.x3 & state.x33;
        state.x129 = state.x123 ^ state.x129;
        state.x159 = state.x129 ^ state.x159;
        state.x135 = state.x159 ^ state.x135;
        state.x118 = state.x135 ^ state.x118;
        state.x5 = state.x118 ^ state.x5;
        // After x5 is updated, x118, x135, x159, x129, x112 and x164 hold pairwise terms of x5 and
        // x51 for the x43 section; (x5 | x51) & ~x51 reduces to x5 & ~x51, the same as x129.
        state.x118 = state.x5 ^ state.x51;
        state.x135 = state.x5 | state.x51;
        state.x159 = state.x135 & ~state.x51;
        state.x129 = state.x5 & ~state.x51;
        state.x112 = state.x51 & state.x5;
        // x51 & ~(x51 & x5) reduces to x51 & ~x5.
        state.x164 = state.x51 & ~state.x112;
        state.x117 = state.x36 & state.x123;
        state.x117 = state.x75 ^ state.x117;
        state.x92 = state.x117 ^ state.x92;
        state.x117 = state.x6 & state.x92;
        state.x117 = state.x92 ^ state.x117;
        state.x117 = state.x60 | state.x117;
        state.x117 = state.x81 ^ state.x117;
        state.x23 = state.x117 ^ state.x23;
        // x23 has just been updated and clears its set lanes from x79, which still holds x61 ^
        // x31.
        state.x79 = state.x79 & ~state.x23;
        state.x117 = state.x36 & ~state.x123;
        state.x117 = state.x123 ^ state.x117;
        state.x117 = state.x44 | state.x117;
        state.x117 = state.x96 ^ state.x117;
        state.x120 = state.x117 ^ state.x120;
        state.x152 = state.x120 ^ state.x152;
        // x17 was read near the top through x73 and x109, so those steps used its value from
        // before this update.
        state.x17 = state.x152 ^ state.x17;
        state.x127 = state.x37 & ~state.x127;
        state.x127 = state.x82 ^ state.x127;
        state.x125 = state.x127 ^ state.x125;
        // x4 is updated; the large block that follows forms terms of x4, x26, x42 and x58 and
        // distributes them into x63, x53, x35 and x49.
        state.x4 = state.x125 ^ state.x4;
        state.x149 = state.x4 | state.x149;
        state.x149 = state.x153 ^ state.x149;
        state.x149 = state.x12 & ~state.x149;
        state.x153 = state.x26 & state.x4;
        // x153 = x26 & x4, so x4 & ~x153 reduces to x4 & ~x26: x4=1, x26=1 gives 1 & ~1 = 0.
        state.x125 = state.x4 & ~state.x153;
        state.x127 = state.x42 | state.x125;
        state.x127 = state.x153 ^ state.x127;
        state.x82 = state.x58 | state.x127;
        state.x152 = state.x58 | state.x125;
        // x73 still holds x42 | x26 from the top of the pass; it is updated first, and only then
        // is x125 reused as x125 ^ x42.
        state.x73 = state.x125 ^ state.x73;
        state.x125 = state.x125 ^ state.x42;
        state.x120 = state.x42 | state.x153;
        state.x120 = state.x4 ^ state.x120;
        state.x99 = state.x153 ^ state.x99;
        state.x99 = state.x58 | state.x99;
        state.x99 = state.x120 ^ state.x99;
        state.x120 = state.x42 | state.x153;
        // x153 ^ (x42 | x153) reduces to x42 & ~x153: with x42=1, x153=0 it gives 0 ^ 1 = 1.
        state.x120 = state.x153 ^ state.x120;
        state.x120 = state.x58 | state.x120;
        state.x117 = state.x42 | state.x153;
        state.x96 = state.x101 & state.x4;
        state.x96 = state.x158 ^ state.x96;
        state.x96 = state.x12 & ~state.x96;
        state.x123 = state.x4 & ~state.x42;
        state.x81 = state.x58 | state.x123;
        state.x81 = state.x125 ^ state.x81;
        // x101 was read into x96 one step earlier; it is now masked with ~x4 and XORed with the
        // entry value of x137 before x137 itself is reused.
        state.x101 = state.x101 & ~state.x4;
        state.x101 = state.x137 ^ state.x101;
        state.x149 = state.x101 ^ state.x149;
        state.x158 = state.x4 | state.x158;
        state.x158 = state.x116 ^ state.x158;
        state.x116 = state.x26 & ~state.x4;
        state.x103 = state.x4 | state.x103;
        state.x103 = state.x146 ^ state.x103;
        state.x96 = state.x103 ^ state.x96;
        state.x134 = state.x134 & state.x4;
        state.x134 = state.x137 ^ state.x134;
        // x137 becomes x26 ^ x4 only after x101 and x134 have read its previous value.
        state.x137 = state.x26 ^ state.x4;
        state.x117 = state.x137 ^ state.x117;
        state.x117 = state.x117 & ~state.x58;
        state.x103 = state.x137 & ~state.x42;
        state.x101 = state.x42 | state.x137;
        state.x101 = state.x116 ^ state.x101;
        state.x72 = state.x101 ^ state.x72;
        state.x101 = state.x137 & ~state.x42;
        state.x101 = state.x26 ^ state.x101;
        state.x98 = state.x98 & ~state.x4;
        state.x98 = state.x146 ^ state.x98;
        state.x98 = state.x12 & state.x98;
        state.x98 = state.x158 ^ state.x98;
        state.x158 = state.x58 & ~state.x98;
        state.x158 = state.x149 ^ state.x158;
        // x63 gated many steps above with its entry value; the x39 section near the end gates with
        // this new value.
        state.x63 = state.x158 ^ state.x63;
        state.x98 = state.x98 & ~state.x58;
        state.x98 = state.x149 ^ state.x98;
        state.x53 = state.x98 ^ state.x53;
        state.x98 = state.x53 | state.x29;
        state.x149 = state.x53 | state.x29;
        state.x158 = state.x53 | state.x29;
        // x98, x149 and x158 all start as x53 | x29; x29 ^ (x53 | x29) then reduces to x53 & ~x29:
        // with x53=1, x29=0 it gives 0 ^ 1 = 1.
        state.x158 = state.x29 ^ state.x158;
        state.x146 = state.x29 ^ state.x53;
        state.x100 = state.x100 & ~state.x4;
        state.x100 = state.x162 ^ state.x100;
        state.x100 = state.x12 & state.x100;
        state.x100 = state.x134 ^ state.x100;
        state.x134 = state.x58 | state.x100;
        state.x134 = state.x96 ^ state.x134;
        // x35 is updated, and the next steps turn x35, x3 and x11 into pairwise terms used in the
        // x43 section.
        state.x35 = state.x134 ^ state.x35;
        state.x134 = state.x3 & ~state.x35;
        // x134 is x3 & ~x35, so x3 & ~x134 reduces to x3 & x35, the same value as x116.
        state.x162 = state.x3 & ~state.x134;
        state.x116 = state.x35 & state.x3;
        state.x125 = state.x35 & ~state.x3;
        // x3 | (x35 & ~x3) equals x3 | x35, matching x163.
        state.x92 = state.x3 | state.x125;
        state.x75 = state.x125 & state.x11;
        state.x108 = state.x125 & state.x11;
        state.x91 = state.x35 ^ state.x3;
        state.x163 = state.x35 | state.x3;
        state.x87 = state.x11 & ~state.x163;
        state.x126 = state.x11 & ~state.x163;
        state.x161 = state.x163 & state.x11;
        state.x100 = state.x100 & state.x58;
        state.x100 = state.x96 ^ state.x100;
        // x49 accumulates the x100 chain; x100 is reused right after as scratch for terms of x4,
        // x42, x26 and x137.
        state.x49 = state.x100 ^ state.x49;
        state.x100 = state.x4 & ~state.x42;
        state.x100 = state.x137 ^ state.x100;
        state.x120 = state.x100 ^ state.x120;
        state.x100 = state.x4 & ~state.x26;
        state.x96 = state.x100 & ~state.x42;
        state.x96 = state.x153 ^ state.x96;
        state.x155 = state.x100 & ~state.x42;
        state.x155 = state.x100 ^ state.x155;
        state.x117 = state.x155 ^ state.x117;
        state.x100 = state.x100 & ~state.x42;
        state.x100 = state.x137 ^ state.x100;
        state.x82 = state.x100 ^ state.x82;
        state.x100 = state.x4 & ~state.x42;
        state.x100 = state.x153 ^ state.x100;
        state.x100 = state.x100 & ~state.x58;
        // x153 is reused as x4 | x26 only after its old value x26 & x4 has been read by the steps
        // above.
        state.x153 = state.x4 | state.x26;
        state.x100 = state.x153 ^ state.x100;
        state.x137 = state.x153 & ~state.x42;
        state.x137 = state.x153 ^ state.x137;
        state.x137 = state.x58 & state.x137;
        state.x137 = state.x123 ^ state.x137;
        state.x123 = state.x42 | state.x153;
        state.x123 = state.x153 ^ state.x123;
        state.x155 = state.x58 | state.x123;
        state.x155 = state.x127 ^ state.x155;
        state.x152 = state.x123 ^ state.x152;
        state.x127 = state.x123 & state.x58;
        // With x153 = x4 | x26, x153 & ~x4 reduces to x26 & ~x4.
        state.x132 = state.x153 & ~state.x4;
        state.x85 = state.x132 ^ state.x85;
        state.x127 = state.x132 ^ state.x127;
        state.x132 = state.x58 | state.x132;
        state.x132 = state.x123 ^ state.x132;
        state.x103 = state.x153 ^ state.x103;
        state.x103 = state.x58 | state.x103;
        state.x103 = state.x73 ^ state.x103;
        state.x93 = state.x37 & ~state.x93;
        state.x93 = state.x88 ^ state.x93;
        state.x74 = state.x93 ^ state.x74;
        // x2 takes its update; everything below sees the new value.
        state.x2 = state.x74 ^ state.x2;
        state.x74 = state.x26 & ~state.x2;
        // x2 ^ (x26 & ~x2) equals x2 | x26, because the two operands share no set bit.
        state.x74 = state.x2 ^ state.x74;
        state.x93 = state.x2 & ~state.x40;
        state.x88 = state.x2 ^ state.x40;
        state.x73 = state.x2 & ~state.x24;
        state.x153 = state.x73 & ~state.x40;
        state.x122 = state.x73 ^ state.x122;
        state.x122 = state.x32 & ~state.x122;
        state.x73 = state.x2 & ~state.x10;
        state.x123 = state.x40 | state.x2;
        state.x138 = state.x24 & state.x2;
        state.x89 = state.x138 & ~state.x40;
        state.x153 = state.x138 ^ state.x153;
        state.x153 = state.x32 | state.x153;
        state.x123 = state.x138 ^ state.x123;
        state.x123 = state.x123 ^ state.x32;
        // x138 is x24 & x2, so x2 & ~x138 reduces to x2 & ~x24, the same as x73 above.
        state.x150 = state.x2 & ~state.x138;
        state.x111 = state.x40 | state.x150;
        state.x110 = state.x111 & ~state.x32;
        state.x111 = state.x111 | state.x32;
        state.x93 = state.x150 ^ state.x93;
        state.x107 = state.x138 & ~state.x32;
        state.x78 = state.x2 & ~state.x32;
        state.x114 = state.x24 & ~state.x2;
        state.x115 = state.x114 & ~state.x40;
        state.x131 = state.x114 & ~state.x40;
        state.x131 = state.x2 ^ state.x131;
        state.x131 = state.x32 & state.x131;
        state.x131 = state.x150 ^ state.x131;
        state.x95 = state.x114 ^ state.x95;
        state.x95 = state.x95 & ~state.x32;
        state.x114 = state.x24 | state.x2;
        state.x115 = state.x114 ^ state.x115;
        state.x78 = state.x115 ^ state.x78;
        state.x115 = state.x40 | state.x114;
        state.x115 = state.x138 ^ state.x115;
        state.x115 = state.x115 | state.x32;
        state.x115 = state.x114 ^ state.x115;
        state.x114 = state.x40 | state.x114;
        state.x122 = state.x114 ^ state.x122;
        state.x107 = state.x114 ^ state.x107;
        state.x114 = state.x114 | state.x32;
        state.x138 = state.x2 & ~state.x40;
        state.x69 = state.x138 & ~state.x32;
        state.x69 = state.x88 ^ state.x69;
        // x88 becomes x24 ^ x2 only after x69 has read its earlier value x2 ^ x40.
        state.x88 = state.x24 ^ state.x2;
        state.x70 = state.x40 | state.x88;
        state.x70 = state.x70 | state.x32;
        state.x145 = state.x40 | state.x88;
        state.x145 = state.x2 ^ state.x145;
        state.x70 = state.x145 ^ state.x70;
        // x13 still holds x24 & ~x40; it is XORed with x88 and then into x114 before x13 is
        // reused.
        state.x13 = state.x88 ^ state.x13;
        state.x114 = state.x13 ^ state.x114;
        state.x13 = state.x88 & ~state.x40;
        state.x13 = state.x32 & state.x13;
        state.x13 = state.x138 ^ state.x13;
        state.x67 = state.x88 ^ state.x67;
        state.x95 = state.x67 ^ state.x95;
        state.x89 = state.x88 ^ state.x89;
        state.x153 = state.x89 ^ state.x153;
        // With x88 = x24 ^ x2, this gives the three-way XOR x24 ^ x2 ^ x40.
        state.x88 = state.x88 ^ state.x40;
        state.x110 = state.x88 ^ state.x110;
        state.x113 = state.x113 & ~state.x37;
        state.x113 = state.x133 ^ state.x113;
        // x130 was read earlier as a gate by x18, x75, x118 and x84 with its entry value and is
        // reassigned only here.
        state.x130 = state.x113 & ~state.x130;
        state.x130 = state.x140 ^ state.x130;
        state.x140 = state.x59 & state.x130;
        state.x140 = state.x18 ^ state.x140;
        // x34 is updated; the following block forms terms of x34, x2, x26 and x10 and gates them
        // with x50, x86 and x105.
        state.x34 = state.x140 ^ state.x34;
        state.x103 = state.x34 | state.x103;
        state.x103 = state.x85 ^ state.x103;
        state.x132 = state.x132 & ~state.x34;
        state.x132 = state.x127 ^ state.x132;
        state.x132 = state.x50 & ~state.x132;
        state.x127 = state.x26 & state.x34;
        state.x85 = state.x127 & ~state.x10;
        state.x140 = state.x34 | state.x2;
        state.x113 = state.x140 | state.x10;
        // x140 is x34 | x2, so x140 & ~x2 reduces to x34 & ~x2; x88, x89 and x133 then each take
        // x26 & ~x133 from it, so x133 is overwritten last.
        state.x133 = state.x140 & ~state.x2;
        state.x88 = state.x26 & ~state.x133;
        state.x89 = state.x26 & ~state.x133;
        state.x133 = state.x26 & ~state.x133;
        state.x133 = state.x2 ^ state.x133;
        state.x133 = state.x133 & ~state.x10;
        state.x67 = state.x26 & ~state.x140;
        state.x67 = state.x10 | state.x67;
        state.x138 = state.x2 & state.x34;
        state.x89 = state.x138 ^ state.x89;
        state.x145 = state.x89 & ~state.x10;
        // x138 is x2 & x34, so x2 & ~x138 reduces to x2 & ~x34.
        state.x157 = state.x2 & ~state.x138;
        state.x71 = state.x26 & state.x138;
        // x138 ^ (x26 & x138) equals x138 & ~x26.
        state.x71 = state.x138 ^ state.x71;
        state.x113 = state.x71 ^ state.x113;
        state.x152 = state.x152 & ~state.x34;
        state.x152 = state.x81 ^ state.x152;
        state.x152 = state.x50 & ~state.x152;
        state.x152 = state.x103 ^ state.x152;
        // x47 is updated and immediately ANDed with x65 into x152 for the x39 section.
        state.x47 = state.x152 ^ state.x47;
        state.x152 = state.x47 & state.x65;
        state.x101 = state.x101 & ~state.x34;
        state.x101 = state.x137 ^ state.x101;
        state.x101 = state.x50 & ~state.x101;
        state.x137 = state.x34 & ~state.x2;
        state.x103 = state.x26 & state.x137;
        state.x103 = state.x138 ^ state.x103;
        state.x85 = state.x103 ^ state.x85;
        state.x85 = state.x86 & state.x85;
        state.x85 = state.x113 ^ state.x85;
        state.x85 = state.x85 & ~state.x105;
        state.x103 = state.x86 & state.x103;
        state.x113 = state.x26 & state.x137;
        state.x113 = state.x140 ^ state.x113;
        state.x113 = state.x113 | state.x10;
        state.x113 = state.x74 ^ state.x113;
        state.x113 = state.x86 & ~state.x113;
        state.x96 = state.x34 | state.x96;
        state.x96 = state.x120 ^ state.x96;
        state.x101 = state.x96 ^ state.x101;
        state.x21 = state.x101 ^ state.x21;
        state.x101 = state.x5 ^ state.x21;
        state.x96 = state.x29 & ~state.x101;
        state.x101 = state.x29 & ~state.x101;
        state.x120 = state.x21 & ~state.x5;
        // x96 and x101 both hold x29 & ~(x5 ^ x21), and x5 ^ (x21 & ~x5) equals x5 | x21.
        state.x120 = state.x5 ^ state.x120;
        state.x74 = state.x26 & ~state.x34;
        state.x74 = state.x138 ^ state.x74;
        state.x145 = state.x74 ^ state.x145;
        state.x145 = state.x86 & ~state.x145;
        state.x74 = state.x26 & ~state.x34;
        state.x74 = state.x2 ^ state.x74;
        state.x74 = state.x74 & ~state.x10;
        state.x74 = state.x89 ^ state.x74;
        state.x74 = state.x86 & state.x74;
        state.x89 = state.x2 & ~state.x34;
        state.x138 = state.x26 & state.x89;
        state.x138 = state.x34 ^ state.x138;
        state.x138 = state.x138 | state.x10;
        state.x140 = state.x89 ^ state.x26;
        state.x81 = state.x10 & state.x140;
        state.x81 = state.x127 ^ state.x81;
        state.x81 = state.x86 & state.x81;
        state.x127 = state.x140 & ~state.x10;
        state.x73 = state.x140 ^ state.x73;
        state.x74 = state.x73 ^ state.x74;
        state.x74 = state.x74 & ~state.x105;
        state.x89 = state.x26 & state.x89;
        state.x138 = state.x89 ^ state.x138;
        state.x138 = state.x86 & state.x138;
        // x89 = x34 ^ x2 stays unchanged until the final steps, where it is ANDed with x26 once
        // more.
        state.x89 = state.x34 ^ state.x2;
        state.x73 = state.x26 & ~state.x89;
        state.x73 = state.x137 ^ state.x73;
        state.x73 = state.x10 & state.x73;
        state.x73 = state.x71 ^ state.x73;
        state.x73 = state.x86 & ~state.x73;
        state.x127 = state.x89 ^ state.x127;
        state.x81 = state.x127 ^ state.x81;
        state.x81 = state.x81 | state.x105;
        state.x127 = state.x89 ^ state.x10;
        state.x145 = state.x127 ^ state.x145;
        state.x74 = state.x145 ^ state.x74;
        // x39 takes its update; the block below forms terms of x39 with x31, x61, x47, x65, x97
        // and x55, gated by x23 and x63.
        state.x39 = state.x74 ^ state.x39;
        state.x74 = state.x39 | state.x31;
        state.x74 = state.x74 & ~state.x47;
        state.x145 = state.x31 & ~state.x39;
        state.x152 = state.x145 ^ state.x152;
        state.x152 = state.x63 & ~state.x152;
        state.x145 = state.x39 | state.x31;
        state.x145 = state.x65 ^ state.x145;
        state.x127 = state.x145 & state.x47;
        state.x145 = state.x145 & state.x47;
        state.x71 = state.x39 | state.x31;
        state.x71 = state.x151 ^ state.x71;
        state.x137 = state.x47 & ~state.x71;
        state.x136 = state.x39 | state.x136;
        state.x136 = state.x31 ^ state.x136;
        state.x128 = state.x61 & ~state.x39;
        // x61 ^ (x61 & ~x39) reduces to x61 & x39: x61=1, x39=1 gives 1 ^ 0 = 1, and x61=1, x39=0
        // gives 1 ^ 1 = 0.
        state.x128 = state.x61 ^ state.x128;
        state.x160 = state.x128 & ~state.x31;
        state.x94 = state.x128 & ~state.x23;
        state.x68 = state.x65 & ~state.x39;
        state.x68 = state.x97 ^ state.x68;
        state.x145 = state.x68 ^ state.x145;
        state.x145 = state.x63 & ~state.x145;
        state.x68 = state.x39 | state.x61;
        // x61 ^ (x39 | x61) reduces to x39 & ~x61; x76 and x68 then both hold that value ANDed
        // with x31.
        state.x68 = state.x61 ^ state.x68;
        state.x76 = state.x68 & state.x31;
        state.x68 = state.x68 & state.x31;
        state.x64 = state.x39 | state.x141;
        state.x80 = state.x47 | state.x64;
        state.x80 = state.x71 ^ state.x80;
        state.x152 = state.x80 ^ state.x152;
        state.x127 = state.x64 ^ state.x127;
        state.x127 = state.x63 & ~state.x127;
        state.x141 = state.x39 | state.x141;
        state.x141 = state.x65 ^ state.x141;
        state.x137 = state.x141 ^ state.x137;
        state.x64 = state.x31 & ~state.x39;
        state.x64 = state.x142 ^ state.x64;
        state.x64 = state.x64 & ~state.x47;
        state.x64 = state.x141 ^ state.x64;
        state.x64 = state.x63 & state.x64;

        state.x80 = state.x77 & ~state.x39;
        state.x80 = state.x55 ^ state.x80;
        state.x74 = state.x80 ^ state.x74;
        state.x145 = state.x74 ^ state.x145;
        state.x74 = state.x77 & ~state.x39;
        state.x71 = state.x39 | state.x61;
        state.x71 = state.x31 & ~state.x71;
        state.x71 = state.x23 | state.x71;
        state.x124 = state.x39 | state.x65;
        state.x56 = state.x39 | state.x97;
        state.x56 = state.x151 ^ state.x56;
        state.x56 = state.x47 & ~state.x56;
        state.x56 = state.x124 ^ state.x56;
        state.x64 = state.x56 ^ state.x64;
        // x65 is rewritten from its own value only after x145, x68, x141 and x124 have read the
        // earlier x65.
        state.x65 = state.x65 ^ state.x39;
        state.x65 = state.x65 & state.x47;
        state.x56 = state.x39 | state.x97;
        // x97 ^ (x39 | x97) reduces to x39 & ~x97.
        state.x56 = state.x97 ^ state.x56;
        state.x65 = state.x56 ^ state.x65;
        state.x65 = state.x63 & state.x65;
        state.x124 = state.x56 & ~state.x47;
        state.x124 = state.x141 ^ state.x124;
        state.x127 = state.x124 ^ state.x127;
        state.x77 = state.x77 & ~state.x39;
        state.x77 = state.x151 ^ state.x77;
        state.x151 = state.x47 & ~state.x77;
        state.x151 = state.x136 ^ state.x151;
        state.x136 = state.x39 | state.x55;
        state.x136 = state.x47 & ~state.x136;
        state.x136 = state.x80 ^ state.x136;
        state.x65 = state.x136 ^ state.x65;
        state.x136 = state.x39 | state.x61;
        state.x80 = state.x47 & ~state.x39;
        state.x80 = state.x74 ^ state.x80;
        state.x80 = state.x63 & ~state.x80;
        state.x80 = state.x151 ^ state.x80;
        state.x151 = state.x61 ^ state.x39;
        state.x160 = state.x151 ^ state.x160;
        state.x160 = state.x23 | state.x160;
        // x97 is rebuilt last in this group, after x68 and x56 have read it.
        state.x97 = state.x97 ^ state.x39;
        state.x97 = state.x97 & state.x47;
        state.x97 = state.x56 ^ state.x97;
        state.x97 = state.x63 & ~state.x97;
        state.x97 = state.x137 ^ state.x97;
        state.x137 = state.x142 ^ state.x39;
        state.x137 = state.x47 & ~state.x137;
        state.x137 = state.x77 ^ state.x137;
        state.x137 = state.x63 & state.x137;
        state.x142 = state.x142 & ~state.x39;
        state.x142 = state.x31 ^ state.x142;
        state.x142 = state.x47 & ~state.x142;
        state.x137 = state.x142 ^ state.x137;
        state.x142 = state.x61 & ~state.x39;
        state.x142 = state.x31 | state.x142;
        state.x142 = state.x151 ^ state.x142;
        state.x142 = state.x23 | state.x142;
        state.x88 = state.x89 ^ state.x88;
        state.x67 = state.x88 ^ state.x67;
        state.x113 = state.x67 ^ state.x113;
        state.x67 = state.x10 & state.x89;
        state.x67 = state.x140 ^ state.x67;
        state.x138 = state.x67 ^ state.x138;
        state.x81 = state.x138 ^ state.x81;
        // x43 is updated, and the block below gates pairwise terms of x43 with x5, x51, x112,
        // x118, x129, x135, x159 and x164 using x121, x35 and x27.
        state.x43 = state.x81 ^ state.x43;
        state.x81 = state.x135 & ~state.x43;
        state.x138 = state.x135 & ~state.x43;
        state.x138 = state.x159 ^ state.x138;
        state.x67 = state.x121 & state.x138;
        state.x140 = state.x112 & ~state.x43;
        state.x140 = state.x121 & state.x140;
        state.x88 = state.x129 & ~state.x43;
        state.x88 = state.x164 ^ state.x88;
        state.x88 = state.x35 & ~state.x88;
        state.x77 = state.x43 | state.x5;
        state.x77 = state.x51 ^ state.x77;
        state.x77 = state.x121 & state.x77;
        state.x56 = state.x5 & ~state.x43;
        state.x56 = state.x51 ^ state.x56;
        state.x74 = state.x5 & ~state.x43;
        state.x74 = state.x135 ^ state.x74;
        state.x74 = state.x121 & state.x74;
        state.x124 = state.x5 & ~state.x43;
        state.x124 = state.x159 ^ state.x124;
        state.x74 = state.x124 ^ state.x74;
        state.x74 = state.x35 & ~state.x74;
        state.x124 = state.x43 | state.x112;
        state.x141 = state.x121 & ~state.x124;
        state.x104 = state.x129 ^ state.x43;
        state.x140 = state.x104 ^ state.x140;
        state.x104 = state.x135 & ~state.x43;
        state.x104 = state.x5 ^ state.x104;
        state.x104 = state.x104 | state.x121;
        state.x104 = state.x56 ^ state.x104;
        state.x139 = state.x118 ^ state.x43;
        state.x139 = state.x121 & state.x139;
        state.x139 = state.x81 ^ state.x139;
        state.x139 = state.x35 & ~state.x139;
        state.x139 = state.x104 ^ state.x139;
        state.x104 = state.x43 | state.x118;
        state.x104 = state.x121 & state.x104;
        state.x104 = state.x138 ^ state.x104;
        state.x88 = state.x104 ^ state.x88;
        state.x104 = state.x5 & ~state.x43;
        state.x104 = state.x118 ^ state.x104;
        state.x104 = state.x121 & ~state.x104;
        state.x129 = state.x129 & ~state.x43;
        state.x129 = state.x135 ^ state.x129;
        state.x135 = state.x43 | state.x5;
        state.x135 = state.x112 ^ state.x135;
        state.x135 = state.x135 | state.x121;
        state.x135 = state.x124 ^ state.x135;
        state.x135 = state.x35 & state.x135;
        state.x135 = state.x140 ^ state.x135;
        state.x135 = state.x27 & ~state.x135;
        state.x159 = state.x43 | state.x159;
        state.x159 = state.x112 ^ state.x159;
        state.x67 = state.x159 ^ state.x67;
        state.x159 = state.x164 ^ state.x43;
        state.x140 = state.x121 & state.x159;
        state.x140 = state.x56 ^ state.x140;
        state.x56 = state.x159 ^ state.x121;
        state.x74 = state.x56 ^ state.x74;
        state.x135 = state.x74 ^ state.x135;
        state.x135 = state.x135 ^ state.x86;
        state.x159 = state.x121 & ~state.x159;
        state.x159 = state.x129 ^ state.x159;
        state.x159 = state.x35 & state.x159;
        state.x159 = state.x164 ^ state.x159;
        state.x159 = state.x27 & ~state.x159;
        state.x164 = state.x5 & ~state.x43;
        // x5 ^ (x5 & ~x43) reduces to x5 & x43.
        state.x164 = state.x5 ^ state.x164;
        state.x104 = state.x164 ^ state.x104;
        state.x104 = state.x35 & ~state.x104;
        state.x104 = state.x67 ^ state.x104;
        state.x159 = state.x104 ^ state.x159;
        // x46 gated the x62 section with its value from before this update.
        state.x46 = state.x159 ^ state.x46;
        state.x159 = state.x43 | state.x51;
        state.x159 = state.x112 ^ state.x159;
        state.x77 = state.x159 ^ state.x77;
        state.x77 = state.x35 & ~state.x77;
        state.x77 = state.x140 ^ state.x77;
        state.x77 = state.x77 & state.x27;
        state.x77 = state.x139 ^ state.x77;
        // x6 gated steps throughout the pass with its entry value and is updated only here.
        state.x6 = state.x77 ^ state.x6;
        state.x77 = state.x43 | state.x5;
        state.x141 = state.x77 ^ state.x141;
        state.x118 = state.x118 & ~state.x43;
        state.x118 = state.x35 & state.x118;
        state.x118 = state.x141 ^ state.x118;
        state.x118 = state.x27 & state.x118;
        state.x118 = state.x88 ^ state.x118;
        // No later step in this pass reads x20.
        state.x20 = state.x118 ^ state.x20;
        // x89 still holds x34 ^ x2, so this forms x26 & (x34 ^ x2).
        state.x89 = state.x26 & state.x89;
        state.x89 = state.x157 ^ state.x89;
        state.x103 = state.x89 ^ state.x103;
        state.x103 = state.x105 | state.x103;
        state.x103 = state.x113 ^ state.x103;
        // x45 is updated, and the last steps form its terms with x29 and x53.
        state.x45 = state.x103 ^ state.x45;
        state.x103 = state.x45 | state.x29;
        state.x113 = state.x53 | state.x103;
        // x29 ^ (x53 | x45 | x29) reduces to (x53 | x45) & ~x29.
        state.x113 = state.x29 ^ state.x113;
        state.x89 = state.x53 | state.x45;
        // x45 ^ (x53 | x45) reduces to x53 & ~x45.
        state.x89 = state.x45 ^ state.x89;
        // The pass ends here; scratch fields keep whatever they last received, and some of them,
        // such as x120 and x160, are read again by the first steps of the next call.
        state.x157 = state.x45 & ~state.x53;
    }
}
