/*
 * Evaluates one fixed boolean circuit over the fields of a CipherState and updates them in place;
 * the byte arrays passed to transform take no part. Since ~ is applied to the fields, they are of
 * an integral type, and &, |, ^ and ~ work on each bit position separately, so every bit position
 * is an independent lane and one call evaluates the circuit for as many inputs as the fields have
 * bits. The constructor keeps the state object. Each transform call then reads some fields, reuses
 * many others as scratch wires that are overwritten several times, and XORs results into still
 * others. The statements run as one straight-line sequence whose order carries every data
 * dependency, so the meaning of a field changes from one statement to the next.
 */
package unnamed;

/**
 * Applies a fixed bitsliced boolean circuit to the fields of the shared cipher state.
 * The byte array arguments are not read or written.
 */
final class BitsliceTransform implements ByteTransform {

  /**
   * Holds the state object whose fields serve as the circuit's wires. transform reads and assigns
   * them directly, and Java stores only the reference, so anyone else holding the same object sees
   * every change made here.
   */
  private final CipherState cipherState;

  /**
   * Only stores the reference, with no check. A null state is accepted here and fails with a
   * NullPointerException on the first field access inside transform.
   */
  BitsliceTransform(final CipherState cipherState) {
    this.cipherState = cipherState;
  }

  /**
   * Runs the whole circuit once, with no branch or loop, so the amount of work is the same for
   * every state. Many fields are updated as old value XOR new term, for example bit7, bit0, bit14,
   * bit36, bit2 and bit34. The contents left in the state by any earlier call are therefore part
   * of the input, and two calls in a row combine rather than repeat.
   */
  @Override
  public final void transform(final byte[] input, final byte[] output) {
    // bit118 is a one-step temporary here. bit29 AND NOT bit45 is folded into bit149 by the next
    // statement, and bit118 is then overwritten. In a lane where bit29 is 1 and bit45 is 0, the
    // temporary is 1 and that lane of bit149 flips.
    cipherState.bit118 = cipherState.bit29 & ~cipherState.bit45;
    cipherState.bit149 = cipherState.bit118 ^ cipherState.bit149;
    cipherState.bit118 = cipherState.bit53 | cipherState.bit45;
    cipherState.bit118 = cipherState.bit103 ^ cipherState.bit118;
    // bit88 = bit45 XOR bit29 feeds two wires: bit141 XORs in bit53, and bit77 keeps only the
    // lanes where bit53 is 0. For bit45=1, bit29=0, bit53=1 the lane gives bit88=1, bit141=0 and
    // bit77=0.
    cipherState.bit88 = cipherState.bit45 ^ cipherState.bit29;
    cipherState.bit141 = cipherState.bit88 ^ cipherState.bit53;
    cipherState.bit77 = cipherState.bit88 & ~cipherState.bit53;
    cipherState.bit139 = cipherState.bit45 & cipherState.bit29;
    // Together with the next statement, this leaves bit140 equal to bit139 AND bit53, because (a
    // AND NOT b) XOR a keeps only the lanes where b is 1. With bit139=1 and bit53=1, the first
    // statement gives 0 and the XOR gives 1.
    cipherState.bit140 = cipherState.bit139 & ~cipherState.bit53;
    cipherState.bit140 = cipherState.bit139 ^ cipherState.bit140;
    // bit159 and bit112 both start from bit53 OR bit139. bit159 is XORed with bit103 at once,
    // while bit112 keeps the plain OR until bit37 is combined into it further down.
    cipherState.bit159 = cipherState.bit53 | cipherState.bit139;
    cipherState.bit159 = cipherState.bit103 ^ cipherState.bit159;
    cipherState.bit112 = cipherState.bit53 | cipherState.bit139;
    // bit139 is bit45 AND bit29, so bit104 becomes bit29 AND NOT bit45. It is used here through
    // bit67 and is kept until the bit98 chain reads it much later.
    cipherState.bit104 = cipherState.bit29 & ~cipherState.bit139;
    cipherState.bit67 = cipherState.bit53 | cipherState.bit104;
    cipherState.bit67 = cipherState.bit103 ^ cipherState.bit67;
    // bit164 and bit129 both take bit139 AND NOT bit53, which is 0 in every lane where bit139 is
    // 0. They then XOR in bit45 and bit29 respectively. bit164 is read by the bit146 update and
    // bit129 by the bit88 update.
    cipherState.bit164 = cipherState.bit139 & ~cipherState.bit53;
    cipherState.bit164 = cipherState.bit45 ^ cipherState.bit164;
    cipherState.bit129 = cipherState.bit139 & ~cipherState.bit53;
    cipherState.bit129 = cipherState.bit29 ^ cipherState.bit129;
    // bit82 is updated from its own previous value, so the result depends on what the state held
    // before this call. The chain through bit72 ends by XORing the finished value into bit7, which
    // later statements use as a mask.
    cipherState.bit82 = cipherState.bit82 & ~cipherState.bit34;
    cipherState.bit82 = cipherState.bit99 ^ cipherState.bit82;
    cipherState.bit72 = cipherState.bit34 | cipherState.bit72;
    cipherState.bit72 = cipherState.bit100 ^ cipherState.bit72;
    cipherState.bit72 = cipherState.bit50 & ~cipherState.bit72;
    cipherState.bit72 = cipherState.bit82 ^ cipherState.bit72;
    cipherState.bit7 = cipherState.bit72 ^ cipherState.bit7;
    // bit72 is reused as a fresh temporary once its previous value has gone into bit7, and it now
    // holds bit2 XOR (bit26 AND bit34).
    cipherState.bit72 = cipherState.bit26 & cipherState.bit34;
    cipherState.bit72 = cipherState.bit2 ^ cipherState.bit72;
    // This is a chain of XORs in which each step folds the previous result into the next field.
    // bit133, bit73, bit85 and bit25 all change, and bit25 ends as its old value XOR the old
    // bit133, bit73 and bit85 XOR bit72.
    cipherState.bit133 = cipherState.bit72 ^ cipherState.bit133;
    cipherState.bit73 = cipherState.bit133 ^ cipherState.bit73;
    cipherState.bit85 = cipherState.bit73 ^ cipherState.bit85;
    cipherState.bit25 = cipherState.bit85 ^ cipherState.bit25;
    cipherState.bit85 = cipherState.bit17 & ~cipherState.bit25;
    // bit73 and bit133 both receive bit25 OR bit17. XORing bit17 back in turns bit133 into bit25
    // AND NOT bit17, which is then masked by bit33 and by NOT bit9. Lane: bit25=1, bit17=0,
    // bit33=1, bit9=0 gives bit133=1.
    cipherState.bit73 = cipherState.bit25 | cipherState.bit17;
    cipherState.bit133 = cipherState.bit25 | cipherState.bit17;
    cipherState.bit133 = cipherState.bit17 ^ cipherState.bit133;
    cipherState.bit133 = cipherState.bit33 & ~cipherState.bit133;
    cipherState.bit133 = cipherState.bit133 & ~cipherState.bit9;
    cipherState.bit106 = cipherState.bit25 | cipherState.bit106;
    // bit117 is also updated from its own prior value. The result passes into bit132 and then into
    // bit57, which selects most of the terms of the block that follows.
    cipherState.bit117 = cipherState.bit117 & ~cipherState.bit34;
    cipherState.bit117 = cipherState.bit155 ^ cipherState.bit117;
    cipherState.bit132 = cipherState.bit117 ^ cipherState.bit132;
    cipherState.bit57 = cipherState.bit132 ^ cipherState.bit57;
    // bit132 now holds bit57 AND bit41. bit147 folds it in, ORs bit3 and XORs bit57, and bit147 is
    // not read again until the bit72 chain near the end of this block.
    cipherState.bit132 = cipherState.bit57 & cipherState.bit41;
    cipherState.bit147 = cipherState.bit132 ^ cipherState.bit147;
    cipherState.bit147 = cipherState.bit147 | cipherState.bit3;
    cipherState.bit147 = cipherState.bit57 ^ cipherState.bit147;
    // (bit33 AND bit132) XOR bit132 equals bit132 AND NOT bit33, so bit117 holds bit57 AND bit41
    // AND NOT bit33 before it is folded into bit102.
    cipherState.bit117 = cipherState.bit33 & cipherState.bit132;
    cipherState.bit117 = cipherState.bit132 ^ cipherState.bit117;
    cipherState.bit102 = cipherState.bit117 ^ cipherState.bit102;
    cipherState.bit102 = cipherState.bit25 | cipherState.bit102;
    // bit117 is reassigned to bit41 AND NOT bit132, which equals bit41 AND NOT bit57. bit155 and
    // bit72 then both hold bit33 AND NOT that value, and only bit72 is narrowed by bit3 right
    // away.
    cipherState.bit117 = cipherState.bit41 & ~cipherState.bit132;
    cipherState.bit155 = cipherState.bit33 & ~cipherState.bit117;
    cipherState.bit72 = cipherState.bit33 & ~cipherState.bit117;
    cipherState.bit72 = cipherState.bit3 & ~cipherState.bit72;
    cipherState.bit82 = cipherState.bit117 ^ cipherState.bit33;
    // bit100 becomes bit33 AND bit41 AND NOT bit57, and bit99 keeps the lanes of bit3 where that
    // is 0. bit99 later absorbs bit138 and a bit155 term before it reaches the bit72 chain.
    cipherState.bit100 = cipherState.bit41 & ~cipherState.bit57;
    cipherState.bit100 = cipherState.bit33 & cipherState.bit100;
    cipherState.bit99 = cipherState.bit3 & ~cipherState.bit100;
    // bit119 is XORed with bit57 in place, so its prior state value counts. The OR chain with bit3
    // and bit25, followed by the XOR with bit119, leaves bit74 equal to (bit3 OR bit25) AND NOT
    // bit119 before bit49 is ORed in.
    cipherState.bit119 = cipherState.bit57 ^ cipherState.bit119;
    cipherState.bit74 = cipherState.bit119 | cipherState.bit3;
    cipherState.bit74 = cipherState.bit25 | cipherState.bit74;
    cipherState.bit74 = cipherState.bit119 ^ cipherState.bit74;
    cipherState.bit74 = cipherState.bit49 | cipherState.bit74;
    // bit119 is overwritten with bit33 AND bit57 once bit74 no longer needs its old value. bit56
    // keeps that value only where bit3 is 0 and is used in the bit81 chain.
    cipherState.bit119 = cipherState.bit33 & cipherState.bit57;
    cipherState.bit56 = cipherState.bit119 & ~cipherState.bit3;
    // bit154 absorbs bit57 AND NOT bit41 into its prior value. bit124 then becomes bit25 OR (bit3
    // AND bit154) and is held until a bit155 term is XORed into it further down.
    cipherState.bit124 = cipherState.bit57 & ~cipherState.bit41;
    cipherState.bit154 = cipherState.bit124 ^ cipherState.bit154;
    cipherState.bit124 = cipherState.bit3 & cipherState.bit154;
    cipherState.bit124 = cipherState.bit25 | cipherState.bit124;
    // bit138 = bit57 OR bit41 is folded into bit66 now and is read again by the bit99 and bit124
    // updates below.
    cipherState.bit138 = cipherState.bit57 | cipherState.bit41;
    cipherState.bit66 = cipherState.bit138 ^ cipherState.bit66;
    cipherState.bit72 = cipherState.bit66 ^ cipherState.bit72;
    cipherState.bit102 = cipherState.bit72 ^ cipherState.bit102;
    cipherState.bit99 = cipherState.bit138 ^ cipherState.bit99;
    cipherState.bit99 = cipherState.bit99 & ~cipherState.bit25;
    // bit72 and bit66 are reused only after their previous values have been folded into bit102.
    // bit66 now holds bit57 XOR bit41, which many of the following updates read.
    cipherState.bit72 = cipherState.bit3 & ~cipherState.bit57;
    cipherState.bit66 = cipherState.bit57 ^ cipherState.bit41;
    // The bit81 chain masks with bit3, bit25 and bit49 and XORs in bit117, bit119, bit56 and
    // finally bit102. The result is XORed into bit105.
    cipherState.bit81 = cipherState.bit33 & cipherState.bit66;
    cipherState.bit81 = cipherState.bit117 ^ cipherState.bit81;
    cipherState.bit81 = cipherState.bit3 & ~cipherState.bit81;
    cipherState.bit81 = cipherState.bit119 ^ cipherState.bit81;
    cipherState.bit81 = cipherState.bit81 & ~cipherState.bit25;
    cipherState.bit81 = cipherState.bit56 ^ cipherState.bit81;
    cipherState.bit81 = cipherState.bit49 | cipherState.bit81;
    cipherState.bit81 = cipherState.bit102 ^ cipherState.bit81;
    cipherState.bit105 = cipherState.bit81 ^ cipherState.bit105;
    // bit143 takes bit66 XOR bit3 on top of its prior value. It waits until the bit124 chain below
    // uses it as its last XOR term.
    cipherState.bit143 = cipherState.bit66 ^ cipherState.bit143;
    cipherState.bit143 = cipherState.bit143 ^ cipherState.bit3;
    // bit155 is rebuilt three times in a row, and each version is consumed, into bit106, bit99 and
    // bit124 in turn, before the next one overwrites it. Moving any of these statements past the
    // next assignment of bit155 would change the result.
    cipherState.bit155 = cipherState.bit66 ^ cipherState.bit155;
    cipherState.bit155 = cipherState.bit155 & ~cipherState.bit3;
    cipherState.bit155 = cipherState.bit82 ^ cipherState.bit155;
    cipherState.bit106 = cipherState.bit155 ^ cipherState.bit106;
    cipherState.bit155 = cipherState.bit3 & cipherState.bit66;
    cipherState.bit155 = cipherState.bit82 ^ cipherState.bit155;
    cipherState.bit99 = cipherState.bit155 ^ cipherState.bit99;
    cipherState.bit155 = cipherState.bit33 & cipherState.bit66;
    cipherState.bit155 = cipherState.bit132 ^ cipherState.bit155;
    cipherState.bit155 = cipherState.bit155 | cipherState.bit3;
    cipherState.bit155 = cipherState.bit154 ^ cipherState.bit155;
    // The combined value is masked by NOT bit49 and XORed with bit106 before it lands in bit0.
    // Later groups read bit0 as an operand, for example for bit153, bit122 and bit110.
    cipherState.bit124 = cipherState.bit155 ^ cipherState.bit124;
    cipherState.bit124 = cipherState.bit124 & ~cipherState.bit49;
    cipherState.bit124 = cipherState.bit106 ^ cipherState.bit124;
    cipherState.bit0 = cipherState.bit124 ^ cipherState.bit0;
    // bit124 is reused: bit33 AND NOT bit66, then XOR bit138, OR bit3, XOR bit100, mask by NOT
    // bit25 and XOR bit143. The result joins bit74 and is XORed into bit14.
    cipherState.bit124 = cipherState.bit33 & ~cipherState.bit66;
    cipherState.bit124 = cipherState.bit138 ^ cipherState.bit124;
    cipherState.bit124 = cipherState.bit124 | cipherState.bit3;
    cipherState.bit124 = cipherState.bit100 ^ cipherState.bit124;
    cipherState.bit124 = cipherState.bit124 & ~cipherState.bit25;
    cipherState.bit124 = cipherState.bit143 ^ cipherState.bit124;
    cipherState.bit74 = cipherState.bit124 ^ cipherState.bit74;
    cipherState.bit14 = cipherState.bit74 ^ cipherState.bit14;
    // bit144 is updated in place with bit66. The next steps combine it with bit72 (bit3 AND NOT
    // bit57) and fold in bit25, bit147, bit49 and bit99 before the result is XORed into bit36.
    // bit72 then holds bit6 OR the new bit36.
    cipherState.bit144 = cipherState.bit66 ^ cipherState.bit144;
    cipherState.bit72 = cipherState.bit144 ^ cipherState.bit72;
    cipherState.bit72 = cipherState.bit25 | cipherState.bit72;
    cipherState.bit72 = cipherState.bit147 ^ cipherState.bit72;
    cipherState.bit72 = cipherState.bit72 | cipherState.bit49;
    cipherState.bit72 = cipherState.bit99 ^ cipherState.bit72;
    cipherState.bit36 = cipherState.bit72 ^ cipherState.bit36;
    cipherState.bit72 = cipherState.bit6 | cipherState.bit36;
    // A new group starts here. It feeds bit48 from bit130, bit18 and the old bit59, and bit48 then
    // selects several updates of the form x = bit48 AND (NOT) x that depend on the prior value of
    // each x.
    cipherState.bit59 = cipherState.bit130 | cipherState.bit59;
    cipherState.bit59 = cipherState.bit18 ^ cipherState.bit59;
    cipherState.bit48 = cipherState.bit59 ^ cipherState.bit48;
    cipherState.bit70 = cipherState.bit70 & cipherState.bit48;
    cipherState.bit70 = cipherState.bit123 ^ cipherState.bit70;
    // bit150 becomes (bit48 AND NOT its old value) XOR bit122, masked by NOT bit86. It is held
    // until bit111 is folded into it on the way to bit15.
    cipherState.bit150 = cipherState.bit48 & ~cipherState.bit150;
    cipherState.bit150 = cipherState.bit122 ^ cipherState.bit150;
    cipherState.bit150 = cipherState.bit150 & ~cipherState.bit86;
    cipherState.bit131 = cipherState.bit48 & ~cipherState.bit131;
    cipherState.bit131 = cipherState.bit153 ^ cipherState.bit131;
    // The bit93 chain combines the old bit93, bit114, bit86 and bit70, and its result changes
    // bit37. bit37 is read by a long run of the statements that follow, so this update must stay
    // ahead of them.
    cipherState.bit93 = cipherState.bit48 & ~cipherState.bit93;
    cipherState.bit93 = cipherState.bit114 ^ cipherState.bit93;
    cipherState.bit93 = cipherState.bit86 | cipherState.bit93;
    cipherState.bit93 = cipherState.bit70 ^ cipherState.bit93;
    cipherState.bit37 = cipherState.bit93 ^ cipherState.bit37;
    // bit93 is reused and ends as bit7 AND NOT (bit157 XOR (bit37 OR bit103)). This term is joined
    // with bit158 a little later.
    cipherState.bit93 = cipherState.bit37 | cipherState.bit103;
    cipherState.bit93 = cipherState.bit157 ^ cipherState.bit93;
    cipherState.bit93 = cipherState.bit7 & ~cipherState.bit93;
    // bit141 still holds bit88 XOR bit53 from the top of the method. XORing bit37 completes it,
    // and before it is reassigned it is read once more, as the last XOR of the bit140 chain.
    cipherState.bit141 = cipherState.bit141 ^ cipherState.bit37;
    // bit157 is reset to bit140 XOR (bit37 AND NOT bit146), where bit140 is still bit139 AND
    // bit53. bit70 then ends as bit61 AND NOT (bit157 AND NOT bit7), using (a AND b) XOR a = a AND
    // NOT b.
    cipherState.bit157 = cipherState.bit37 & ~cipherState.bit146;
    cipherState.bit157 = cipherState.bit140 ^ cipherState.bit157;
    cipherState.bit70 = cipherState.bit157 & cipherState.bit7;
    cipherState.bit70 = cipherState.bit157 ^ cipherState.bit70;
    cipherState.bit70 = cipherState.bit61 & ~cipherState.bit70;
    // bit112 still holds bit53 OR bit139 from the top. Here it becomes bit7 AND ((bit37 OR that)
    // XOR bit77), and bit67 is XORed into it shortly after.
    cipherState.bit112 = cipherState.bit37 | cipherState.bit112;
    cipherState.bit112 = cipherState.bit77 ^ cipherState.bit112;
    cipherState.bit112 = cipherState.bit7 & cipherState.bit112;
    // bit159 drops the lanes where bit37 is 1, XORs bit89 and is masked by NOT bit7. bit118, until
    // now bit103 XOR (bit53 OR bit45), is replaced by bit146 XOR (bit37 AND NOT that) and XORed
    // into bit159.
    cipherState.bit159 = cipherState.bit159 & ~cipherState.bit37;
    cipherState.bit159 = cipherState.bit89 ^ cipherState.bit159;
    cipherState.bit159 = cipherState.bit7 & ~cipherState.bit159;
    cipherState.bit118 = cipherState.bit37 & ~cipherState.bit118;
    cipherState.bit118 = cipherState.bit146 ^ cipherState.bit118;
    cipherState.bit159 = cipherState.bit118 ^ cipherState.bit159;
    // bit158 keeps its old lanes only where bit37 is 0, adds bit53, and is joined with bit93.
    // bit93 is then masked by bit61.
    cipherState.bit158 = cipherState.bit158 & ~cipherState.bit37;
    cipherState.bit158 = cipherState.bit53 ^ cipherState.bit158;
    cipherState.bit93 = cipherState.bit158 ^ cipherState.bit93;
    cipherState.bit93 = cipherState.bit61 & cipherState.bit93;
    // bit140 is finished as bit141 XOR (bit7 AND NOT (bit139 XOR (bit140 AND NOT bit37))).
    // Together with bit93, it forms the value XORed into bit2.
    cipherState.bit140 = cipherState.bit140 & ~cipherState.bit37;
    cipherState.bit140 = cipherState.bit139 ^ cipherState.bit140;
    cipherState.bit140 = cipherState.bit7 & ~cipherState.bit140;
    cipherState.bit140 = cipherState.bit141 ^ cipherState.bit140;
    cipherState.bit93 = cipherState.bit140 ^ cipherState.bit93;
    cipherState.bit2 = cipherState.bit93 ^ cipherState.bit2;
    // Once bit2 has changed, bit93, bit140 and bit158 each receive the same bit135 OR bit2. bit118
    // receives bit2 AND NOT bit135 through (a OR b) XOR b. The three copies stay separate because
    // each is later combined with a different term: bit159, bit24 and bit149.
    cipherState.bit93 = cipherState.bit135 | cipherState.bit2;
    cipherState.bit140 = cipherState.bit135 | cipherState.bit2;
    cipherState.bit141 = cipherState.bit135 & ~cipherState.bit2;
    cipherState.bit158 = cipherState.bit135 | cipherState.bit2;
    cipherState.bit118 = cipherState.bit2 | cipherState.bit135;
    cipherState.bit118 = cipherState.bit135 ^ cipherState.bit118;
    // bit103 is overwritten with bit149 XOR (bit37 OR its old value). bit149 still holds the value
    // it was given at the top of the method.
    cipherState.bit103 = cipherState.bit37 | cipherState.bit103;
    cipherState.bit103 = cipherState.bit149 ^ cipherState.bit103;
    cipherState.bit67 = cipherState.bit37 | cipherState.bit67;
    cipherState.bit67 = cipherState.bit146 ^ cipherState.bit67;
    cipherState.bit112 = cipherState.bit67 ^ cipherState.bit112;
    // bit67 takes a new value here, bit21 AND NOT bit37, after its old value was folded into
    // bit112 one statement earlier.
    cipherState.bit67 = cipherState.bit21 & ~cipherState.bit37;
    cipherState.bit146 = cipherState.bit146 & ~cipherState.bit37;
    cipherState.bit146 = cipherState.bit164 ^ cipherState.bit146;
    // bit164 is reused for bit37 OR bit5, and bit149 and bit89 both take bit21 AND that. bit164
    // then drops the bit5 lanes, leaving bit37 AND NOT bit5. bit149 becomes bit29 AND NOT ((bit37
    // AND NOT bit5) XOR (bit21 AND (bit37 OR bit5))).
    cipherState.bit164 = cipherState.bit37 | cipherState.bit5;
    cipherState.bit149 = cipherState.bit21 & cipherState.bit164;
    cipherState.bit89 = cipherState.bit21 & cipherState.bit164;
    cipherState.bit164 = cipherState.bit164 & ~cipherState.bit5;
    cipherState.bit149 = cipherState.bit164 ^ cipherState.bit149;
    cipherState.bit149 = cipherState.bit29 & ~cipherState.bit149;
    cipherState.bit164 = cipherState.bit21 & ~cipherState.bit37;
    cipherState.bit157 = cipherState.bit21 & cipherState.bit37;
    // bit114 = bit5 AND NOT bit37 is folded into bit89, which in turn goes into the old bit101
    // before bit84 masks it. bit114 is then narrowed to bit21 AND bit114 and XORed with bit5,
    // which equals bit5 AND NOT (bit21 AND NOT bit37).
    cipherState.bit114 = cipherState.bit5 & ~cipherState.bit37;
    cipherState.bit89 = cipherState.bit114 ^ cipherState.bit89;
    cipherState.bit101 = cipherState.bit89 ^ cipherState.bit101;
    cipherState.bit101 = cipherState.bit84 & cipherState.bit101;
    cipherState.bit114 = cipherState.bit21 & cipherState.bit114;
    cipherState.bit114 = cipherState.bit5 ^ cipherState.bit114;
    // bit89 is now bit37 AND bit5. It feeds bit157, bit153, bit120, bit122 and bit164 in forms
    // such as bit21 AND bit89 and bit21 AND NOT bit89 before it is reassigned.
    cipherState.bit89 = cipherState.bit37 & cipherState.bit5;
    cipherState.bit157 = cipherState.bit89 ^ cipherState.bit157;
    cipherState.bit157 = cipherState.bit29 & ~cipherState.bit157;
    cipherState.bit157 = cipherState.bit114 ^ cipherState.bit157;
    cipherState.bit153 = cipherState.bit21 & cipherState.bit89;
    cipherState.bit153 = cipherState.bit29 & ~cipherState.bit153;
    // bit153 XORs in bit120 as the state held it. bit120 is overwritten only a few statements
    // later, so this read must come first.
    cipherState.bit153 = cipherState.bit120 ^ cipherState.bit153;
    cipherState.bit101 = cipherState.bit153 ^ cipherState.bit101;
    // Order matters here: bit153 must read bit101 before the next statement replaces bit101 with
    // bit121 AND bit101. For a lane with bit101=1 and bit121=0, this leaves bit153=1 and bit101=0.
    cipherState.bit153 = cipherState.bit101 | cipherState.bit121;
    cipherState.bit101 = cipherState.bit121 & cipherState.bit101;
    cipherState.bit120 = cipherState.bit21 & ~cipherState.bit89;
    cipherState.bit120 = cipherState.bit29 & ~cipherState.bit120;
    // bit122 is reset to bit37 XOR (bit21 AND NOT bit89). It is folded into the old bit96, and
    // bit96 becomes bit84 AND NOT that sum.
    cipherState.bit122 = cipherState.bit21 & ~cipherState.bit89;
    cipherState.bit122 = cipherState.bit37 ^ cipherState.bit122;
    cipherState.bit96 = cipherState.bit122 ^ cipherState.bit96;
    cipherState.bit96 = cipherState.bit84 & ~cipherState.bit96;
    // bit164 now becomes bit89 XOR (bit21 AND NOT bit37). bit122 is rebuilt from bit29 AND bit164
    // and bit114 and masked under bit84. bit164 is then narrowed by bit29.
    cipherState.bit164 = cipherState.bit89 ^ cipherState.bit164;
    cipherState.bit122 = cipherState.bit29 & cipherState.bit164;
    cipherState.bit122 = cipherState.bit114 ^ cipherState.bit122;
    cipherState.bit122 = cipherState.bit84 & ~cipherState.bit122;
    cipherState.bit164 = cipherState.bit29 & cipherState.bit164;
    // bit89 is reassigned in place to bit5 AND NOT bit89, which equals bit5 AND NOT bit37 because
    // bit89 was bit37 AND bit5. bit67 and bit164 are finished from it before bit157 is XORed in.
    cipherState.bit89 = cipherState.bit5 & ~cipherState.bit89;
    cipherState.bit67 = cipherState.bit89 ^ cipherState.bit67;
    cipherState.bit164 = cipherState.bit67 ^ cipherState.bit164;
    cipherState.bit164 = cipherState.bit84 & ~cipherState.bit164;
    cipherState.bit164 = cipherState.bit157 ^ cipherState.bit164;
    // bit89 becomes bit37 XOR (bit21 AND NOT (bit5 AND NOT bit37)) and is XORed into bit149.
    // bit149 and bit96 are then combined under bit121 on the way to bit34.
    cipherState.bit89 = cipherState.bit21 & ~cipherState.bit89;
    cipherState.bit89 = cipherState.bit37 ^ cipherState.bit89;
    cipherState.bit149 = cipherState.bit89 ^ cipherState.bit149;
    cipherState.bit96 = cipherState.bit149 ^ cipherState.bit96;
    // This is the same read-before-overwrite order as with bit153 and bit101: bit149 reads bit96
    // before bit96 is narrowed to bit121 AND bit96. bit149 also gains bit48, and bit158 becomes
    // bit149 AND NOT (bit135 OR bit2).
    cipherState.bit149 = cipherState.bit96 | cipherState.bit121;
    cipherState.bit149 = cipherState.bit164 ^ cipherState.bit149;
    cipherState.bit149 = cipherState.bit149 ^ cipherState.bit48;
    cipherState.bit158 = cipherState.bit149 & ~cipherState.bit158;
    cipherState.bit96 = cipherState.bit121 & cipherState.bit96;
    cipherState.bit96 = cipherState.bit164 ^ cipherState.bit96;
    // bit34 changes here. The bit96 field is at once reused as bit118 AND NOT the new bit34, and
    // that value is held until the bit48 update much further down.
    cipherState.bit34 = cipherState.bit96 ^ cipherState.bit34;
    cipherState.bit96 = cipherState.bit118 & ~cipherState.bit34;
    // bit120, bit122 and bit101 are finished and folded into bit52, and bit153 takes the same
    // bit122 on its way to bit62. bit153 and bit122 are then reset from bit62 and bit0: bit153
    // becomes bit62 OR bit0 through (a AND NOT b) XOR b, and bit122 becomes bit62 AND bit0.
    cipherState.bit120 = cipherState.bit89 ^ cipherState.bit120;
    cipherState.bit122 = cipherState.bit120 ^ cipherState.bit122;
    cipherState.bit101 = cipherState.bit122 ^ cipherState.bit101;
    cipherState.bit52 = cipherState.bit101 ^ cipherState.bit52;
    cipherState.bit153 = cipherState.bit122 ^ cipherState.bit153;
    cipherState.bit62 = cipherState.bit153 ^ cipherState.bit62;
    cipherState.bit153 = cipherState.bit62 & ~cipherState.bit0;
    cipherState.bit153 = cipherState.bit0 ^ cipherState.bit153;
    cipherState.bit122 = cipherState.bit62 & cipherState.bit0;
    // bit88 still holds bit45 XOR bit29 from the top. The chain adds bit37 and bit129, masks by
    // bit7 and adds bit146, and the result together with bit70 is XORed into bit22.
    cipherState.bit88 = cipherState.bit37 | cipherState.bit88;
    cipherState.bit88 = cipherState.bit129 ^ cipherState.bit88;
    cipherState.bit88 = cipherState.bit7 & ~cipherState.bit88;
    cipherState.bit88 = cipherState.bit146 ^ cipherState.bit88;
    cipherState.bit70 = cipherState.bit88 ^ cipherState.bit70;
    cipherState.bit22 = cipherState.bit70 ^ cipherState.bit22;
    // bit98 starts from its prior state value. After bit77, bit7, bit104, bit61 and bit112, the
    // result lands in bit4, and bit98 is reused as bit4 AND bit20.
    cipherState.bit98 = cipherState.bit37 | cipherState.bit98;
    cipherState.bit98 = cipherState.bit77 ^ cipherState.bit98;
    cipherState.bit98 = cipherState.bit7 & ~cipherState.bit98;
    cipherState.bit98 = cipherState.bit104 ^ cipherState.bit98;
    cipherState.bit98 = cipherState.bit61 & ~cipherState.bit98;
    cipherState.bit98 = cipherState.bit112 ^ cipherState.bit98;
    cipherState.bit4 = cipherState.bit98 ^ cipherState.bit4;
    // Derived wires from bit4 and bit20, some masked by bit36. bit112 = bit20 AND NOT (bit4 AND
    // bit20) is bit20 AND NOT bit4, and bit104 is bit4 AND NOT bit20. bit146 is their XOR and
    // bit129 their OR, and bit101 = bit129 AND NOT bit20 equals bit104 again.
    cipherState.bit98 = cipherState.bit4 & cipherState.bit20;
    cipherState.bit112 = cipherState.bit20 & ~cipherState.bit98;
    cipherState.bit104 = cipherState.bit4 & ~cipherState.bit20;
    cipherState.bit77 = cipherState.bit104 & ~cipherState.bit36;
    cipherState.bit70 = cipherState.bit20 & ~cipherState.bit4;
    cipherState.bit88 = cipherState.bit36 & cipherState.bit70;
    cipherState.bit146 = cipherState.bit4 ^ cipherState.bit20;
    cipherState.bit129 = cipherState.bit20 | cipherState.bit4;
    cipherState.bit101 = cipherState.bit129 & ~cipherState.bit20;
    // bit139 is still bit45 AND bit29 from the top. After bit37, bit113, bit7, bit103, bit61 and
    // bit159 are applied, it is XORed into bit16.
    cipherState.bit139 = cipherState.bit37 | cipherState.bit139;
    cipherState.bit139 = cipherState.bit113 ^ cipherState.bit139;
    cipherState.bit139 = cipherState.bit139 & cipherState.bit7;
    cipherState.bit139 = cipherState.bit103 ^ cipherState.bit139;
    cipherState.bit139 = cipherState.bit139 & cipherState.bit61;
    cipherState.bit139 = cipherState.bit159 ^ cipherState.bit139;
    cipherState.bit16 = cipherState.bit139 ^ cipherState.bit16;
    // bit107 and bit111 are built from their prior values with bit48 as the selector. bit107 waits
    // for bit115, while bit111 joins bit150 on the way to bit15.
    cipherState.bit107 = cipherState.bit48 & ~cipherState.bit107;
    cipherState.bit107 = cipherState.bit13 ^ cipherState.bit107;
    cipherState.bit107 = cipherState.bit86 | cipherState.bit107;
    cipherState.bit111 = cipherState.bit48 & cipherState.bit111;
    cipherState.bit111 = cipherState.bit110 ^ cipherState.bit111;
    cipherState.bit150 = cipherState.bit111 ^ cipherState.bit150;
    cipherState.bit15 = cipherState.bit150 ^ cipherState.bit15;
    // bit150 is reused for bit15 XOR bit39, and bit111 then takes bit151 XOR (bit31 AND that) into
    // bit71. Lane: bit15=1, bit39=0, bit31=1, bit151=1 gives bit111=0, so bit71 keeps its value.
    cipherState.bit150 = cipherState.bit15 ^ cipherState.bit39;
    cipherState.bit111 = cipherState.bit150 & cipherState.bit31;
    cipherState.bit111 = cipherState.bit151 ^ cipherState.bit111;
    cipherState.bit71 = cipherState.bit111 ^ cipherState.bit71;
    // bit111 = bit15 AND NOT bit61 seeds several terms. bit110 ends as bit31 AND bit111 AND bit39,
    // since (a AND NOT b) XOR a = a AND b. bit111 is later widened to bit39 OR itself.
    cipherState.bit111 = cipherState.bit15 & ~cipherState.bit61;
    cipherState.bit151 = cipherState.bit61 | cipherState.bit111;
    cipherState.bit151 = cipherState.bit151 & ~cipherState.bit39;
    cipherState.bit110 = cipherState.bit111 & ~cipherState.bit39;
    cipherState.bit110 = cipherState.bit111 ^ cipherState.bit110;
    cipherState.bit110 = cipherState.bit110 & cipherState.bit31;
    cipherState.bit13 = cipherState.bit111 ^ cipherState.bit39;
    cipherState.bit13 = cipherState.bit31 & cipherState.bit13;
    cipherState.bit111 = cipherState.bit39 | cipherState.bit111;
    // bit139 is reused for bit15 XOR bit61, which goes into bit136 now and into bit150 later.
    // bit15 AND NOT bit39 is computed twice into bit159 because the first copy is consumed by
    // bit68.
    cipherState.bit139 = cipherState.bit15 ^ cipherState.bit61;
    cipherState.bit136 = cipherState.bit139 ^ cipherState.bit136;
    cipherState.bit159 = cipherState.bit15 & ~cipherState.bit39;
    cipherState.bit68 = cipherState.bit159 ^ cipherState.bit68;
    cipherState.bit68 = cipherState.bit68 & ~cipherState.bit23;
    cipherState.bit159 = cipherState.bit15 & ~cipherState.bit39;
    cipherState.bit159 = cipherState.bit139 ^ cipherState.bit159;
    cipherState.bit159 = cipherState.bit159 & cipherState.bit31;
    cipherState.bit159 = cipherState.bit151 ^ cipherState.bit159;
    cipherState.bit159 = cipherState.bit23 | cipherState.bit159;
    // bit151 first holds bit15 OR bit61 for the bit103 term. After bit39 is ORed in, XORing bit15
    // back leaves (bit39 OR bit61) AND NOT bit15.
    cipherState.bit151 = cipherState.bit15 | cipherState.bit61;
    cipherState.bit103 = cipherState.bit31 & ~cipherState.bit151;
    cipherState.bit103 = cipherState.bit150 ^ cipherState.bit103;
    cipherState.bit79 = cipherState.bit103 ^ cipherState.bit79;
    cipherState.bit151 = cipherState.bit39 | cipherState.bit151;
    cipherState.bit151 = cipherState.bit15 ^ cipherState.bit151;
    // bit103 is now bit61 AND NOT bit15, so bit61 AND NOT bit103 equals bit61 AND bit15. The chain
    // ORs bit39, XORs bit103, masks by bit31 and XORs bit139 (bit15 XOR bit61), and the result
    // goes into bit160.
    cipherState.bit103 = cipherState.bit61 & ~cipherState.bit15;
    cipherState.bit150 = cipherState.bit61 & ~cipherState.bit103;
    cipherState.bit150 = cipherState.bit39 | cipherState.bit150;
    cipherState.bit150 = cipherState.bit103 ^ cipherState.bit150;
    cipherState.bit150 = cipherState.bit31 & cipherState.bit150;
    cipherState.bit150 = cipherState.bit139 ^ cipherState.bit150;
    cipherState.bit160 = cipherState.bit150 ^ cipherState.bit160;
    // bit76 adds bit103 to its prior value and passes through bit23, bit110, bit7 and bit79 before
    // it reaches bit32. The new bit32 and bit16 then feed a set of AND, OR and XOR wires.
    cipherState.bit76 = cipherState.bit103 ^ cipherState.bit76;
    cipherState.bit76 = cipherState.bit76 & ~cipherState.bit23;
    cipherState.bit76 = cipherState.bit110 ^ cipherState.bit76;
    cipherState.bit76 = cipherState.bit7 & ~cipherState.bit76;
    cipherState.bit76 = cipherState.bit79 ^ cipherState.bit76;
    cipherState.bit32 = cipherState.bit76 ^ cipherState.bit32;
    // With bit76 = bit32 AND NOT bit16, bit79 = bit32 AND NOT bit76 equals bit32 AND bit16, the
    // same value as bit150. bit89 = bit120 OR bit32 equals bit16 OR bit32, the same as bit113.
    // Lane: bit32=1, bit16=0 gives bit76=1, bit79=0, bit150=0 and bit89=1.
    cipherState.bit76 = cipherState.bit32 & ~cipherState.bit16;
    cipherState.bit79 = cipherState.bit32 & ~cipherState.bit76;
    cipherState.bit110 = cipherState.bit0 | cipherState.bit32;
    cipherState.bit150 = cipherState.bit32 & cipherState.bit16;
    cipherState.bit139 = cipherState.bit150 & cipherState.bit0;
    cipherState.bit113 = cipherState.bit16 | cipherState.bit32;
    cipherState.bit120 = cipherState.bit16 & ~cipherState.bit32;
    cipherState.bit89 = cipherState.bit120 | cipherState.bit32;
    cipherState.bit164 = cipherState.bit16 ^ cipherState.bit32;
    cipherState.bit157 = cipherState.bit0 | cipherState.bit164;
    // bit103 is widened by bit39 and joined with bit13 into bit142. After bit7 and bit160 are
    // applied, the result is XORed into bit50.
    cipherState.bit103 = cipherState.bit39 | cipherState.bit103;
    cipherState.bit13 = cipherState.bit103 ^ cipherState.bit13;
    cipherState.bit142 = cipherState.bit13 ^ cipherState.bit142;
    cipherState.bit142 = cipherState.bit7 & cipherState.bit142;
    cipherState.bit142 = cipherState.bit160 ^ cipherState.bit142;
    cipherState.bit50 = cipherState.bit142 ^ cipherState.bit50;
    // bit142 is reused as bit15 AND bit61 and folded into bit111. The bit111 chain with bit31,
    // bit128, bit94, bit7 and bit71 ends in bit28.
    cipherState.bit142 = cipherState.bit15 & cipherState.bit61;
    cipherState.bit111 = cipherState.bit142 ^ cipherState.bit111;
    cipherState.bit111 = cipherState.bit31 | cipherState.bit111;
    cipherState.bit111 = cipherState.bit128 ^ cipherState.bit111;
    cipherState.bit94 = cipherState.bit111 ^ cipherState.bit94;
    cipherState.bit94 = cipherState.bit94 & cipherState.bit7;
    cipherState.bit94 = cipherState.bit71 ^ cipherState.bit94;
    cipherState.bit28 = cipherState.bit94 ^ cipherState.bit28;
    // These are built from the new bit28, bit6 and bit36. bit94 is bit36 AND NOT (bit28 OR bit6).
    // bit160 and bit128 both get bit6 AND NOT bit28 AND NOT bit36, and bit13 gets bit6 AND NOT
    // bit28. The two copies are later updated differently.
    cipherState.bit94 = cipherState.bit28 | cipherState.bit6;
    cipherState.bit94 = cipherState.bit36 & ~cipherState.bit94;
    cipherState.bit71 = cipherState.bit28 | cipherState.bit36;
    cipherState.bit111 = cipherState.bit28 | cipherState.bit6;
    cipherState.bit128 = cipherState.bit6 & ~cipherState.bit28;
    cipherState.bit160 = cipherState.bit128 & ~cipherState.bit36;
    cipherState.bit128 = cipherState.bit128 & ~cipherState.bit36;
    cipherState.bit13 = cipherState.bit6 & ~cipherState.bit28;
    // bit142 still holds bit15 AND bit61. It is narrowed by NOT bit39 and feeds bit103 (with bit31
    // and bit136) and then bit31 AND NOT bit142, which is XORed with bit151 on the way to bit54.
    cipherState.bit142 = cipherState.bit142 & ~cipherState.bit39;
    cipherState.bit103 = cipherState.bit142 & cipherState.bit31;
    cipherState.bit103 = cipherState.bit136 ^ cipherState.bit103;
    cipherState.bit68 = cipherState.bit103 ^ cipherState.bit68;
    cipherState.bit68 = cipherState.bit7 & ~cipherState.bit68;
    cipherState.bit142 = cipherState.bit31 & ~cipherState.bit142;
    cipherState.bit142 = cipherState.bit151 ^ cipherState.bit142;
    cipherState.bit159 = cipherState.bit142 ^ cipherState.bit159;
    cipherState.bit68 = cipherState.bit159 ^ cipherState.bit68;
    // bit54 receives the combined bit68 value, and bit68 is at once reused as bit54 AND NOT bit0.
    cipherState.bit54 = cipherState.bit68 ^ cipherState.bit54;
    cipherState.bit68 = cipherState.bit54 & ~cipherState.bit0;
    // bit115 is built from its old value, bit48 and bit95, and its sum with bit107 changes bit19.
    // Most terms of the following block are selected by bit19 together with bit11 and bit57.
    cipherState.bit115 = cipherState.bit48 & ~cipherState.bit115;
    cipherState.bit115 = cipherState.bit95 ^ cipherState.bit115;
    cipherState.bit107 = cipherState.bit115 ^ cipherState.bit107;
    cipherState.bit19 = cipherState.bit107 ^ cipherState.bit19;
    // bit107 is reset to (bit134 XOR (bit3 AND NOT bit19)) AND NOT bit11. It still receives
    // bit103, bit57 and bit142 further down.
    cipherState.bit107 = cipherState.bit3 & ~cipherState.bit19;
    cipherState.bit107 = cipherState.bit134 ^ cipherState.bit107;
    cipherState.bit107 = cipherState.bit107 & ~cipherState.bit11;
    // bit162 absorbs bit19 OR its old value, then bit91 and bit11 by XOR. bit115 becomes bit116
    // XOR (bit92 AND NOT bit19).
    cipherState.bit162 = cipherState.bit19 | cipherState.bit162;
    cipherState.bit162 = cipherState.bit91 ^ cipherState.bit162;
    cipherState.bit162 = cipherState.bit162 ^ cipherState.bit11;
    cipherState.bit115 = cipherState.bit92 & ~cipherState.bit19;
    cipherState.bit115 = cipherState.bit116 ^ cipherState.bit115;
    // bit95 is reset several times in this block. Its first value, bit3 XOR (bit19 OR bit91), is
    // consumed by bit108 before the second, bit92 XOR (bit35 AND NOT bit19) masked by bit11,
    // replaces it.
    cipherState.bit95 = cipherState.bit19 | cipherState.bit91;
    cipherState.bit95 = cipherState.bit3 ^ cipherState.bit95;
    cipherState.bit108 = cipherState.bit95 ^ cipherState.bit108;
    cipherState.bit95 = cipherState.bit35 & ~cipherState.bit19;
    cipherState.bit95 = cipherState.bit92 ^ cipherState.bit95;
    cipherState.bit95 = cipherState.bit95 & cipherState.bit11;
    // bit159 and bit142 both begin as bit19 OR bit35. bit159 adds bit91 and ORs bit11, while
    // bit142 is consumed by bit151 before it is reassigned.
    cipherState.bit159 = cipherState.bit19 | cipherState.bit35;
    cipherState.bit159 = cipherState.bit91 ^ cipherState.bit159;
    cipherState.bit159 = cipherState.bit11 | cipherState.bit159;
    cipherState.bit142 = cipherState.bit19 | cipherState.bit35;
    cipherState.bit151 = cipherState.bit116 ^ cipherState.bit19;
    cipherState.bit151 = cipherState.bit11 & ~cipherState.bit151;
    cipherState.bit151 = cipherState.bit142 ^ cipherState.bit151;
    cipherState.bit151 = cipherState.bit57 | cipherState.bit151;
    cipherState.bit142 = cipherState.bit3 & ~cipherState.bit19;
    cipherState.bit142 = cipherState.bit11 | cipherState.bit142;
    // (bit134 AND NOT bit19) XOR bit134 equals bit134 AND bit19. bit126, bit107, bit95 and bit161
    // each XOR it in before bit103 is reassigned to bit11 OR bit19.
    cipherState.bit103 = cipherState.bit134 & ~cipherState.bit19;
    cipherState.bit103 = cipherState.bit134 ^ cipherState.bit103;
    cipherState.bit126 = cipherState.bit103 ^ cipherState.bit126;
    cipherState.bit126 = cipherState.bit57 | cipherState.bit126;
    cipherState.bit107 = cipherState.bit103 ^ cipherState.bit107;
    cipherState.bit107 = cipherState.bit57 | cipherState.bit107;
    cipherState.bit95 = cipherState.bit103 ^ cipherState.bit95;
    cipherState.bit95 = cipherState.bit95 & ~cipherState.bit57;
    cipherState.bit95 = cipherState.bit19 ^ cipherState.bit95;
    cipherState.bit95 = cipherState.bit27 & ~cipherState.bit95;
    cipherState.bit161 = cipherState.bit103 ^ cipherState.bit161;
    // bit103 is reassigned again here and once more below, each value being consumed first. The
    // second value ends as bit57 OR (bit35 XOR (bit11 AND (bit35 XOR (bit116 AND NOT bit19)))).
    cipherState.bit103 = cipherState.bit11 | cipherState.bit19;
    cipherState.bit151 = cipherState.bit103 ^ cipherState.bit151;
    cipherState.bit151 = cipherState.bit27 & ~cipherState.bit151;
    cipherState.bit103 = cipherState.bit116 & ~cipherState.bit19;
    cipherState.bit103 = cipherState.bit35 ^ cipherState.bit103;
    cipherState.bit103 = cipherState.bit103 & cipherState.bit11;
    cipherState.bit103 = cipherState.bit35 ^ cipherState.bit103;
    cipherState.bit103 = cipherState.bit57 | cipherState.bit103;
    cipherState.bit136 = cipherState.bit19 | cipherState.bit91;
    // bit134 is narrowed by NOT bit19 only now, after the reads above that needed its earlier
    // value. With bit92, the result goes into bit75, which then takes bit162 after masking by NOT
    // bit57.
    cipherState.bit134 = cipherState.bit134 & ~cipherState.bit19;
    cipherState.bit134 = cipherState.bit92 ^ cipherState.bit134;
    cipherState.bit75 = cipherState.bit134 ^ cipherState.bit75;
    cipherState.bit75 = cipherState.bit75 & ~cipherState.bit57;
    cipherState.bit75 = cipherState.bit162 ^ cipherState.bit75;
    cipherState.bit162 = cipherState.bit125 & ~cipherState.bit19;
    cipherState.bit162 = cipherState.bit3 ^ cipherState.bit162;
    cipherState.bit162 = cipherState.bit162 & cipherState.bit11;
    cipherState.bit162 = cipherState.bit136 ^ cipherState.bit162;
    cipherState.bit126 = cipherState.bit162 ^ cipherState.bit126;
    // bit116 is narrowed likewise, after its reads in the old form. The new value feeds bit91,
    // which with bit115 completes bit103 and bit151 and changes bit42.
    cipherState.bit116 = cipherState.bit116 & ~cipherState.bit19;
    cipherState.bit116 = cipherState.bit91 ^ cipherState.bit116;
    cipherState.bit91 = cipherState.bit11 & ~cipherState.bit116;
    cipherState.bit91 = cipherState.bit115 ^ cipherState.bit91;
    cipherState.bit103 = cipherState.bit91 ^ cipherState.bit103;
    cipherState.bit151 = cipherState.bit103 ^ cipherState.bit151;
    cipherState.bit42 = cipherState.bit151 ^ cipherState.bit42;
    // bit142, bit107 and bit95 are folded in sequence, and their sum is XORed into bit38.
    cipherState.bit142 = cipherState.bit116 ^ cipherState.bit142;
    cipherState.bit107 = cipherState.bit142 ^ cipherState.bit107;
    cipherState.bit95 = cipherState.bit107 ^ cipherState.bit95;
    cipherState.bit38 = cipherState.bit95 ^ cipherState.bit38;
    // bit163 adds bit19 OR its old value and bit125. The bit159 chain then brings in bit57,
    // bit161, bit27 and bit126 and is XORed into bit24, which drives the next block.
    cipherState.bit163 = cipherState.bit19 | cipherState.bit163;
    cipherState.bit163 = cipherState.bit125 ^ cipherState.bit163;
    cipherState.bit159 = cipherState.bit163 ^ cipherState.bit159;
    cipherState.bit159 = cipherState.bit159 & ~cipherState.bit57;
    cipherState.bit159 = cipherState.bit161 ^ cipherState.bit159;
    cipherState.bit159 = cipherState.bit27 & ~cipherState.bit159;
    cipherState.bit159 = cipherState.bit126 ^ cipherState.bit159;
    cipherState.bit24 = cipherState.bit159 ^ cipherState.bit24;
    // bit159 is reused as bit2 OR bit24. bit93 still holds bit135 OR bit2, so their XOR is (bit24
    // XOR bit135) AND NOT bit2. Lane: bit2=0, bit135=0, bit24=1 gives bit93=1.
    cipherState.bit159 = cipherState.bit2 | cipherState.bit24;
    cipherState.bit93 = cipherState.bit159 ^ cipherState.bit93;
    // bit158 was bit149 AND NOT (bit135 OR bit2). After the XOR with bit93 it becomes bit32 AND
    // NOT that, and it receives bit136 later.
    cipherState.bit158 = cipherState.bit93 ^ cipherState.bit158;
    cipherState.bit158 = cipherState.bit32 & ~cipherState.bit158;
    cipherState.bit159 = cipherState.bit135 | cipherState.bit159;
    cipherState.bit159 = cipherState.bit149 | cipherState.bit159;
    // bit89 still holds bit16 OR bit32. The steps with bit24 and bit0 finish bit151 as bit89 XOR
    // (bit0 OR (bit24 AND bit32)).
    cipherState.bit89 = cipherState.bit24 & cipherState.bit89;
    cipherState.bit89 = cipherState.bit32 ^ cipherState.bit89;
    cipherState.bit126 = cipherState.bit135 | cipherState.bit24;
    cipherState.bit161 = cipherState.bit24 & cipherState.bit120;
    // bit125 = bit2 XOR bit24 seeds bit95, bit107, bit142 and bit116. bit107 is bit2 XOR (bit125
    // AND NOT bit135), and bit116 repeats bit125 AND NOT bit135 for a later XOR.
    cipherState.bit125 = cipherState.bit2 ^ cipherState.bit24;
    cipherState.bit95 = cipherState.bit149 | cipherState.bit125;
    cipherState.bit107 = cipherState.bit125 & ~cipherState.bit135;
    cipherState.bit107 = cipherState.bit2 ^ cipherState.bit107;
    cipherState.bit142 = cipherState.bit125 ^ cipherState.bit135;
    cipherState.bit116 = cipherState.bit125 & ~cipherState.bit135;
    cipherState.bit151 = cipherState.bit24 & cipherState.bit32;
    cipherState.bit151 = cipherState.bit0 | cipherState.bit151;
    cipherState.bit151 = cipherState.bit89 ^ cipherState.bit151;
    // bit89 is reused for bit2 AND NOT bit24, so bit91 = bit89 OR bit24 equals bit2 OR bit24.
    // Lane: bit2=1, bit24=0 gives bit89=1 and bit91=1.
    cipherState.bit89 = cipherState.bit2 & ~cipherState.bit24;
    cipherState.bit103 = cipherState.bit89 & ~cipherState.bit135;
    cipherState.bit103 = cipherState.bit103 & ~cipherState.bit149;
    cipherState.bit159 = cipherState.bit89 ^ cipherState.bit159;
    cipherState.bit159 = cipherState.bit32 & ~cipherState.bit159;
    cipherState.bit91 = cipherState.bit89 | cipherState.bit24;
    cipherState.bit115 = cipherState.bit91 ^ cipherState.bit135;
    cipherState.bit103 = cipherState.bit115 ^ cipherState.bit103;
    // bit89 is narrowed by NOT bit149, XORed with bit93, masked by bit32 and finished with bit103.
    // The final bit89 is held until the bit40 update much later.
    cipherState.bit89 = cipherState.bit89 & ~cipherState.bit149;
    cipherState.bit89 = cipherState.bit93 ^ cipherState.bit89;
    cipherState.bit89 = cipherState.bit32 & cipherState.bit89;
    cipherState.bit89 = cipherState.bit103 ^ cipherState.bit89;
    // bit103 is reused as bit24 AND bit2. It is consumed by bit93, bit115 and bit95 before it is
    // widened by bit149 and XORed with bit142 into bit159.
    cipherState.bit103 = cipherState.bit24 & cipherState.bit2;
    cipherState.bit93 = cipherState.bit103 & ~cipherState.bit149;
    cipherState.bit93 = cipherState.bit107 ^ cipherState.bit93;
    cipherState.bit93 = cipherState.bit32 & ~cipherState.bit93;
    cipherState.bit115 = cipherState.bit103 & ~cipherState.bit135;
    // (bit103 AND NOT bit135) XOR bit103 equals bit103 AND bit135, which is bit24 AND bit2 AND
    // bit135.
    cipherState.bit115 = cipherState.bit103 ^ cipherState.bit115;
    cipherState.bit95 = cipherState.bit115 ^ cipherState.bit95;
    cipherState.bit95 = cipherState.bit32 & ~cipherState.bit95;
    cipherState.bit115 = cipherState.bit115 & ~cipherState.bit149;
    cipherState.bit115 = cipherState.bit126 ^ cipherState.bit115;
    cipherState.bit93 = cipherState.bit115 ^ cipherState.bit93;
    cipherState.bit103 = cipherState.bit149 | cipherState.bit103;
    cipherState.bit103 = cipherState.bit142 ^ cipherState.bit103;
    cipherState.bit159 = cipherState.bit103 ^ cipherState.bit159;
    // bit103 is reset to bit164 XOR bit24, where bit164 is still bit16 XOR bit32, and is held for
    // bit142 and bit150 below.
    cipherState.bit103 = cipherState.bit164 ^ cipherState.bit24;
    cipherState.bit142 = cipherState.bit24 & ~cipherState.bit120;
    cipherState.bit142 = cipherState.bit150 ^ cipherState.bit142;
    cipherState.bit115 = cipherState.bit24 & cipherState.bit150;
    cipherState.bit157 = cipherState.bit115 ^ cipherState.bit157;
    cipherState.bit115 = cipherState.bit24 & ~cipherState.bit135;
    // bit140 still holds bit135 OR bit2, and the XOR with bit24 gives a new selector. bit126 then
    // takes bit107 XOR (bit149 AND NOT bit140) into bit95.
    cipherState.bit140 = cipherState.bit24 ^ cipherState.bit140;
    cipherState.bit126 = cipherState.bit149 & ~cipherState.bit140;
    cipherState.bit126 = cipherState.bit107 ^ cipherState.bit126;
    cipherState.bit95 = cipherState.bit126 ^ cipherState.bit95;
    // (bit24 AND NOT bit164) XOR bit164 equals bit24 OR bit164, so bit126 is bit24 OR (bit16 XOR
    // bit32).
    cipherState.bit126 = cipherState.bit24 & ~cipherState.bit164;
    cipherState.bit126 = cipherState.bit164 ^ cipherState.bit126;
    // bit113 was bit16 OR bit32. The result, bit120 XOR (bit24 AND NOT that), is held for bit91.
    cipherState.bit113 = cipherState.bit24 & ~cipherState.bit113;
    cipherState.bit113 = cipherState.bit120 ^ cipherState.bit113;
    // bit107 = bit24 AND NOT bit2, so bit162 = bit24 AND NOT bit107 equals bit24 AND bit2. Lane:
    // bit24=1, bit2=1 gives bit107=0 and bit162=1.
    cipherState.bit107 = cipherState.bit24 & ~cipherState.bit2;
    cipherState.bit162 = cipherState.bit24 & ~cipherState.bit107;
    cipherState.bit136 = cipherState.bit135 | cipherState.bit162;
    cipherState.bit136 = cipherState.bit125 ^ cipherState.bit136;
    cipherState.bit136 = cipherState.bit136 & ~cipherState.bit149;
    cipherState.bit136 = cipherState.bit140 ^ cipherState.bit136;
    cipherState.bit158 = cipherState.bit136 ^ cipherState.bit158;
    cipherState.bit116 = cipherState.bit162 ^ cipherState.bit116;
    cipherState.bit115 = cipherState.bit162 ^ cipherState.bit115;
    // bit162 is reset to bit107 AND bit135 by the same (a AND NOT b) XOR a identity. bit136 and
    // bit140 are built from it and from bit107 before bit107 itself is overwritten.
    cipherState.bit162 = cipherState.bit107 & ~cipherState.bit135;
    cipherState.bit162 = cipherState.bit107 ^ cipherState.bit162;
    cipherState.bit136 = cipherState.bit32 & ~cipherState.bit162;
    cipherState.bit140 = cipherState.bit135 | cipherState.bit107;
    cipherState.bit140 = cipherState.bit107 ^ cipherState.bit140;
    cipherState.bit140 = cipherState.bit149 & ~cipherState.bit140;
    cipherState.bit140 = cipherState.bit125 ^ cipherState.bit140;
    cipherState.bit136 = cipherState.bit140 ^ cipherState.bit136;
    cipherState.bit140 = cipherState.bit149 | cipherState.bit107;
    cipherState.bit140 = cipherState.bit115 ^ cipherState.bit140;
    cipherState.bit140 = cipherState.bit32 & cipherState.bit140;
    cipherState.bit140 = cipherState.bit162 ^ cipherState.bit140;
    // bit107 is finished with bit91, bit149, bit116 and bit32. The result is read by the bit95
    // update under bit40 further down.
    cipherState.bit107 = cipherState.bit135 | cipherState.bit107;
    cipherState.bit107 = cipherState.bit91 ^ cipherState.bit107;
    cipherState.bit107 = cipherState.bit149 | cipherState.bit107;
    cipherState.bit107 = cipherState.bit116 ^ cipherState.bit107;
    cipherState.bit107 = cipherState.bit107 ^ cipherState.bit32;
    // Wires from here onward pair a term of bit24 and bit32 (or bit76, bit79, bit164) with bit0 OR
    // that term and an XOR. They are consumed in the group that bit8 masks further down.
    cipherState.bit116 = cipherState.bit24 & ~cipherState.bit76;
    cipherState.bit116 = cipherState.bit79 ^ cipherState.bit116;
    cipherState.bit91 = cipherState.bit0 | cipherState.bit116;
    cipherState.bit91 = cipherState.bit113 ^ cipherState.bit91;
    cipherState.bit116 = cipherState.bit0 | cipherState.bit116;
    cipherState.bit116 = cipherState.bit76 ^ cipherState.bit116;
    cipherState.bit113 = cipherState.bit24 & ~cipherState.bit32;
    cipherState.bit113 = cipherState.bit120 ^ cipherState.bit113;
    cipherState.bit113 = cipherState.bit0 | cipherState.bit113;
    cipherState.bit113 = cipherState.bit142 ^ cipherState.bit113;
    cipherState.bit79 = cipherState.bit24 & ~cipherState.bit79;
    cipherState.bit79 = cipherState.bit164 ^ cipherState.bit79;
    cipherState.bit79 = cipherState.bit0 | cipherState.bit79;
    cipherState.bit79 = cipherState.bit161 ^ cipherState.bit79;
    // (bit24 AND NOT bit32) XOR bit32 equals bit24 OR bit32, so bit161 starts as that. bit164
    // takes the lanes where bit0 is 0 and XORs bit24. Lane: bit24=0, bit32=1, bit0=0 gives
    // bit161=1 and bit164=1.
    cipherState.bit161 = cipherState.bit24 & ~cipherState.bit32;
    cipherState.bit161 = cipherState.bit32 ^ cipherState.bit161;
    cipherState.bit164 = cipherState.bit161 & ~cipherState.bit0;
    cipherState.bit164 = cipherState.bit24 ^ cipherState.bit164;
    cipherState.bit161 = cipherState.bit0 | cipherState.bit161;
    // bit76 was bit32 AND NOT bit16, so (bit24 AND bit76) XOR bit32 is bit32 AND NOT (bit24 AND
    // NOT bit16). bit161 and bit142 both use it.
    cipherState.bit76 = cipherState.bit24 & cipherState.bit76;
    cipherState.bit76 = cipherState.bit32 ^ cipherState.bit76;
    cipherState.bit161 = cipherState.bit76 ^ cipherState.bit161;
    cipherState.bit142 = cipherState.bit0 | cipherState.bit76;
    cipherState.bit142 = cipherState.bit103 ^ cipherState.bit142;
    cipherState.bit120 = cipherState.bit24 & ~cipherState.bit32;
    cipherState.bit120 = cipherState.bit0 | cipherState.bit120;
    cipherState.bit120 = cipherState.bit126 ^ cipherState.bit120;
    // bit150 still holds bit32 AND bit16. The chain adds bit24, bit16, bit0 and bit103 into a
    // value that is later read through bit110.
    cipherState.bit150 = cipherState.bit24 & cipherState.bit150;
    cipherState.bit150 = cipherState.bit16 ^ cipherState.bit150;
    cipherState.bit150 = cipherState.bit0 & cipherState.bit150;
    cipherState.bit150 = cipherState.bit103 ^ cipherState.bit150;
    // bit87 takes bit163 from its last update, then bit57, bit108, bit27 and bit75, and the sum is
    // XORed into bit44. bit44, bit6 and bit28 then drive a block of derived wires.
    cipherState.bit87 = cipherState.bit163 ^ cipherState.bit87;
    cipherState.bit87 = cipherState.bit57 | cipherState.bit87;
    cipherState.bit87 = cipherState.bit108 ^ cipherState.bit87;
    cipherState.bit87 = cipherState.bit87 & cipherState.bit27;
    cipherState.bit87 = cipherState.bit75 ^ cipherState.bit87;
    cipherState.bit44 = cipherState.bit87 ^ cipherState.bit44;
    // bit87 = bit44 AND NOT bit6 and bit75 = bit6 AND NOT bit44 are the two one-sided differences.
    // bit108 becomes bit75 AND bit28 AND NOT bit36 through the (a AND NOT b) XOR a identity.
    cipherState.bit87 = cipherState.bit44 & ~cipherState.bit6;
    cipherState.bit75 = cipherState.bit6 & ~cipherState.bit44;
    cipherState.bit108 = cipherState.bit75 & ~cipherState.bit28;
    cipherState.bit108 = cipherState.bit75 ^ cipherState.bit108;
    cipherState.bit108 = cipherState.bit108 & ~cipherState.bit36;
    // bit75 is narrowed by NOT bit28 and XORed with bit87, and bit163 and bit75 both take that
    // value masked by NOT bit36. bit75 later absorbs bit111, and bit163 absorbs bit87.
    cipherState.bit75 = cipherState.bit75 & ~cipherState.bit28;
    cipherState.bit75 = cipherState.bit87 ^ cipherState.bit75;
    cipherState.bit163 = cipherState.bit75 & ~cipherState.bit36;
    cipherState.bit75 = cipherState.bit75 & ~cipherState.bit36;
    // bit162 = bit44 AND bit6, so bit115 = bit6 AND NOT bit162 equals bit6 AND NOT bit44. Lane:
    // bit6=1, bit44=1 gives bit162=1 and bit115=0.
    cipherState.bit103 = cipherState.bit44 ^ cipherState.bit6;
    cipherState.bit126 = cipherState.bit103 & ~cipherState.bit28;
    cipherState.bit162 = cipherState.bit44 & cipherState.bit6;
    cipherState.bit115 = cipherState.bit6 & ~cipherState.bit162;
    cipherState.bit71 = cipherState.bit115 ^ cipherState.bit71;
    cipherState.bit125 = cipherState.bit28 | cipherState.bit115;
    cipherState.bit125 = cipherState.bit87 ^ cipherState.bit125;
    cipherState.bit125 = cipherState.bit125 ^ cipherState.bit36;
    cipherState.bit111 = cipherState.bit115 ^ cipherState.bit111;
    cipherState.bit134 = cipherState.bit111 & ~cipherState.bit36;
    cipherState.bit75 = cipherState.bit111 ^ cipherState.bit75;
    cipherState.bit13 = cipherState.bit162 ^ cipherState.bit13;
    cipherState.bit160 = cipherState.bit13 ^ cipherState.bit160;
    cipherState.bit92 = cipherState.bit162 & ~cipherState.bit28;
    cipherState.bit92 = cipherState.bit92 & ~cipherState.bit36;
    cipherState.bit92 = cipherState.bit115 ^ cipherState.bit92;
    cipherState.bit115 = cipherState.bit28 | cipherState.bit162;
    // bit67 = bit6 OR bit44 is used in several forms. bit123 = (bit28 OR bit67) XOR bit67 reduces
    // to bit28 AND NOT bit67 before bit36 is XORed in.
    cipherState.bit67 = cipherState.bit6 | cipherState.bit44;
    cipherState.bit114 = cipherState.bit67 & ~cipherState.bit28;
    cipherState.bit123 = cipherState.bit28 | cipherState.bit67;
    cipherState.bit123 = cipherState.bit67 ^ cipherState.bit123;
    cipherState.bit123 = cipherState.bit123 ^ cipherState.bit36;
    // bit59 is built twice. First, (bit28 OR bit67) XOR bit87 goes into bit72. Then bit162 XOR
    // (bit67 AND NOT bit28), masked by NOT bit36, waits for the last form of bit67.
    cipherState.bit59 = cipherState.bit28 | cipherState.bit67;
    cipherState.bit59 = cipherState.bit87 ^ cipherState.bit59;
    cipherState.bit72 = cipherState.bit59 ^ cipherState.bit72;
    cipherState.bit59 = cipherState.bit67 & ~cipherState.bit28;
    cipherState.bit59 = cipherState.bit162 ^ cipherState.bit59;
    cipherState.bit59 = cipherState.bit59 & ~cipherState.bit36;
    // bit87 is reused as bit67 AND NOT bit6, which again equals bit44 AND NOT bit6. It updates
    // bit163, bit126 and bit114, and bit111 becomes bit162 XOR (bit28 OR bit87).
    cipherState.bit87 = cipherState.bit67 & ~cipherState.bit6;
    cipherState.bit163 = cipherState.bit87 ^ cipherState.bit163;
    cipherState.bit126 = cipherState.bit87 ^ cipherState.bit126;
    cipherState.bit128 = cipherState.bit126 ^ cipherState.bit128;
    cipherState.bit126 = cipherState.bit36 & ~cipherState.bit126;
    cipherState.bit126 = cipherState.bit111 ^ cipherState.bit126;
    cipherState.bit111 = cipherState.bit28 | cipherState.bit87;
    cipherState.bit111 = cipherState.bit162 ^ cipherState.bit111;
    cipherState.bit134 = cipherState.bit111 ^ cipherState.bit134;
    cipherState.bit114 = cipherState.bit87 ^ cipherState.bit114;
    cipherState.bit114 = cipherState.bit36 | cipherState.bit114;
    cipherState.bit114 = cipherState.bit13 ^ cipherState.bit114;
    // bit67 finally becomes bit103 XOR (bit28 OR bit6 OR bit44), with bit103 still bit44 XOR bit6,
    // and is folded into bit59.
    cipherState.bit67 = cipherState.bit28 | cipherState.bit67;
    cipherState.bit67 = cipherState.bit103 ^ cipherState.bit67;
    cipherState.bit59 = cipherState.bit67 ^ cipherState.bit59;
    // bit48 is reset from bit78 AND its old value, XOR bit69. The bit86 chain with bit131 then
    // changes bit1, which selects the next block together with bit17, bit25 and bit33.
    cipherState.bit48 = cipherState.bit78 & cipherState.bit48;
    cipherState.bit48 = cipherState.bit69 ^ cipherState.bit48;
    cipherState.bit86 = cipherState.bit48 | cipherState.bit86;
    cipherState.bit86 = cipherState.bit131 ^ cipherState.bit86;
    cipherState.bit1 = cipherState.bit86 ^ cipherState.bit1;
    // bit86 = bit17 AND bit1, so bit131 = bit17 AND NOT bit86 is bit17 AND NOT bit1. It is widened
    // by bit25 and masked by bit33 before bit67 is added.
    cipherState.bit86 = cipherState.bit17 & cipherState.bit1;
    cipherState.bit131 = cipherState.bit17 & ~cipherState.bit86;
    cipherState.bit131 = cipherState.bit25 | cipherState.bit131;
    cipherState.bit131 = cipherState.bit33 & cipherState.bit131;
    // bit73 still holds the bit25 OR bit17 value from the first block. The XOR with bit86 and a
    // mask by bit33 build a term that is added to bit133, which is then ORed with bit63.
    cipherState.bit73 = cipherState.bit86 ^ cipherState.bit73;
    cipherState.bit73 = cipherState.bit33 & ~cipherState.bit73;
    cipherState.bit133 = cipherState.bit73 ^ cipherState.bit133;
    cipherState.bit133 = cipherState.bit63 | cipherState.bit133;
    // (bit86 AND NOT bit25) XOR bit86 equals bit86 AND bit25, that is bit17 AND bit1 AND bit25.
    // bit86 and bit73 then split it by bit33 and by NOT bit33.
    cipherState.bit73 = cipherState.bit86 & ~cipherState.bit25;
    cipherState.bit73 = cipherState.bit86 ^ cipherState.bit73;
    cipherState.bit86 = cipherState.bit33 & cipherState.bit73;
    cipherState.bit73 = cipherState.bit33 & ~cipherState.bit73;
    // bit48 is reused as bit1 XOR bit17, and bit69 and bit78 both get bit25 OR bit48. bit78 XOR
    // bit48 leaves bit25 AND NOT bit48, and bit67 becomes bit48 AND bit25 by the identity used
    // above.
    cipherState.bit48 = cipherState.bit1 ^ cipherState.bit17;
    cipherState.bit69 = cipherState.bit25 | cipherState.bit48;
    cipherState.bit78 = cipherState.bit25 | cipherState.bit48;
    cipherState.bit78 = cipherState.bit48 ^ cipherState.bit78;
    cipherState.bit78 = cipherState.bit33 & ~cipherState.bit78;
    cipherState.bit67 = cipherState.bit48 & ~cipherState.bit25;
    cipherState.bit67 = cipherState.bit48 ^ cipherState.bit67;
    cipherState.bit86 = cipherState.bit67 ^ cipherState.bit86;
    cipherState.bit131 = cipherState.bit67 ^ cipherState.bit131;
    // bit85 was bit17 AND NOT bit25, set in the first block. The XOR with bit48 updates it, and
    // the bit78 chain with bit9, bit131 and bit63 is finished.
    cipherState.bit85 = cipherState.bit48 ^ cipherState.bit85;
    cipherState.bit78 = cipherState.bit85 ^ cipherState.bit78;
    cipherState.bit78 = cipherState.bit9 | cipherState.bit78;
    cipherState.bit78 = cipherState.bit131 ^ cipherState.bit78;
    cipherState.bit78 = cipherState.bit63 | cipherState.bit78;
    // bit131 and bit85 split bit85 by bit33, and bit48 becomes bit1 XOR (bit25 OR bit48).
    cipherState.bit131 = cipherState.bit33 & cipherState.bit85;
    cipherState.bit85 = cipherState.bit85 & ~cipherState.bit33;
    cipherState.bit48 = cipherState.bit25 | cipherState.bit48;
    cipherState.bit48 = cipherState.bit1 ^ cipherState.bit48;
    // bit67 is reset to (bit1 AND NOT bit17) XOR bit25 and XORed into bit85. bit103 becomes bit48
    // XOR (bit33 AND NOT (bit25 OR bit1)), masked by NOT bit9.
    cipherState.bit67 = cipherState.bit1 & ~cipherState.bit17;
    cipherState.bit67 = cipherState.bit67 ^ cipherState.bit25;
    cipherState.bit85 = cipherState.bit67 ^ cipherState.bit85;
    cipherState.bit103 = cipherState.bit25 | cipherState.bit1;
    cipherState.bit103 = cipherState.bit33 & ~cipherState.bit103;
    cipherState.bit103 = cipherState.bit48 ^ cipherState.bit103;
    cipherState.bit103 = cipherState.bit103 & ~cipherState.bit9;
    // bit48 is reused as bit1 OR bit17. After bit13 uses it, it is narrowed to bit1 AND NOT bit17
    // for bit131, whose chain with bit9, bit86 and bit63 ends the block.
    cipherState.bit48 = cipherState.bit1 | cipherState.bit17;
    cipherState.bit13 = cipherState.bit33 & cipherState.bit48;
    cipherState.bit13 = cipherState.bit67 ^ cipherState.bit13;
    cipherState.bit103 = cipherState.bit13 ^ cipherState.bit103;
    cipherState.bit48 = cipherState.bit48 & ~cipherState.bit17;
    cipherState.bit131 = cipherState.bit48 ^ cipherState.bit131;
    cipherState.bit131 = cipherState.bit9 | cipherState.bit131;
    cipherState.bit131 = cipherState.bit86 ^ cipherState.bit131;
    cipherState.bit131 = cipherState.bit63 & cipherState.bit131;
    // bit65 absorbs bit1 OR its old value and bit97, and the result updates bit60. bit65 is then
    // reused as bit38 OR bit60, and bit60 selects the updates that follow.
    cipherState.bit65 = cipherState.bit1 | cipherState.bit65;
    cipherState.bit65 = cipherState.bit97 ^ cipherState.bit65;
    cipherState.bit60 = cipherState.bit65 ^ cipherState.bit60;
    cipherState.bit65 = cipherState.bit38 | cipherState.bit60;
    // Several updates here take the form x = bit60 AND x or bit60 AND NOT x followed by an XOR, so
    // each reads the value x was given in the bit44 block above.
    cipherState.bit128 = cipherState.bit60 & ~cipherState.bit128;
    cipherState.bit128 = cipherState.bit75 ^ cipherState.bit128;
    cipherState.bit71 = cipherState.bit60 & cipherState.bit71;
    cipherState.bit71 = cipherState.bit108 ^ cipherState.bit71;
    cipherState.bit71 = cipherState.bit71 | cipherState.bit52;
    // bit108 = bit60 AND NOT bit22, so bit75 = bit22 OR bit108 equals bit60 OR bit22, the same
    // value bit163 receives a few statements later.
    cipherState.bit108 = cipherState.bit60 & ~cipherState.bit22;
    cipherState.bit75 = cipherState.bit22 | cipherState.bit108;
    cipherState.bit94 = cipherState.bit60 & ~cipherState.bit94;
    cipherState.bit94 = cipherState.bit134 ^ cipherState.bit94;
    cipherState.bit115 = cipherState.bit60 & ~cipherState.bit115;
    cipherState.bit115 = cipherState.bit163 ^ cipherState.bit115;
    cipherState.bit115 = cipherState.bit52 | cipherState.bit115;
    cipherState.bit163 = cipherState.bit22 | cipherState.bit60;
    // bit92 is masked by bit60 and XORed with bit125, then combined with bit71, which had been
    // masked by bit60 and ORed with bit52. Their sum is XORed into bit3.
    cipherState.bit92 = cipherState.bit60 & cipherState.bit92;
    cipherState.bit92 = cipherState.bit125 ^ cipherState.bit92;
    cipherState.bit71 = cipherState.bit92 ^ cipherState.bit71;
    cipherState.bit3 = cipherState.bit71 ^ cipherState.bit3;
    // bit59 picks up bit126 and then bit115, and the sum XOR bit17 replaces bit115. That new
    // bit115 is read together with bit89 and bit134 further down.
    cipherState.bit59 = cipherState.bit60 & ~cipherState.bit59;
    cipherState.bit59 = cipherState.bit126 ^ cipherState.bit59;
    cipherState.bit115 = cipherState.bit59 ^ cipherState.bit115;
    cipherState.bit115 = cipherState.bit115 ^ cipherState.bit17;
    // bit59 = bit60 AND bit22 and bit126 = bit22 AND NOT bit60. bit92 = bit22 AND NOT bit126
    // equals bit22 AND bit60, and bit71 = bit38 AND NOT bit126.
    cipherState.bit59 = cipherState.bit60 & cipherState.bit22;
    cipherState.bit126 = cipherState.bit22 & ~cipherState.bit60;
    cipherState.bit71 = cipherState.bit38 & ~cipherState.bit126;
    cipherState.bit92 = cipherState.bit22 & ~cipherState.bit126;
    // bit72 still holds its value from the bit44 block. Masked by bit60 and combined with bit123,
    // bit52 and bit94, it is XORed into bit23.
    cipherState.bit72 = cipherState.bit60 & cipherState.bit72;
    cipherState.bit72 = cipherState.bit123 ^ cipherState.bit72;
    cipherState.bit72 = cipherState.bit52 | cipherState.bit72;
    cipherState.bit72 = cipherState.bit94 ^ cipherState.bit72;
    cipherState.bit23 = cipherState.bit72 ^ cipherState.bit23;
    // bit160, bit114, bit52 and bit128 combine into bit5, after which bit160 is reused as bit60
    // XOR bit22.
    cipherState.bit160 = cipherState.bit60 & cipherState.bit160;
    cipherState.bit160 = cipherState.bit114 ^ cipherState.bit160;
    cipherState.bit160 = cipherState.bit160 & ~cipherState.bit52;
    cipherState.bit160 = cipherState.bit128 ^ cipherState.bit160;
    cipherState.bit5 = cipherState.bit160 ^ cipherState.bit5;
    cipherState.bit160 = cipherState.bit60 ^ cipherState.bit22;
    // bit127 adds bit1 OR its old value and bit80 into bit10. It is then reused twice: as bit17
    // XOR (bit1 AND NOT bit25) for bit73, and as (bit25 OR bit1) XOR bit1, which is bit25 AND NOT
    // bit1.
    cipherState.bit127 = cipherState.bit1 | cipherState.bit127;
    cipherState.bit127 = cipherState.bit80 ^ cipherState.bit127;
    cipherState.bit10 = cipherState.bit127 ^ cipherState.bit10;
    cipherState.bit127 = cipherState.bit1 & ~cipherState.bit25;
    cipherState.bit127 = cipherState.bit17 ^ cipherState.bit127;
    cipherState.bit73 = cipherState.bit127 ^ cipherState.bit73;
    cipherState.bit127 = cipherState.bit25 | cipherState.bit1;
    cipherState.bit127 = cipherState.bit1 ^ cipherState.bit127;
    // bit80 becomes bit9 OR (bit69 XOR (bit33 AND NOT bit127)). bit69 still holds bit25 OR bit48
    // from the bit1 block.
    cipherState.bit80 = cipherState.bit33 & ~cipherState.bit127;
    cipherState.bit80 = cipherState.bit69 ^ cipherState.bit80;
    cipherState.bit80 = cipherState.bit9 | cipherState.bit80;
    // bit137 absorbs bit1 OR its old value and bit152 and changes bit8. bit8 then masks a group of
    // pending wires.
    cipherState.bit137 = cipherState.bit1 | cipherState.bit137;
    cipherState.bit137 = cipherState.bit152 ^ cipherState.bit137;
    cipherState.bit8 = cipherState.bit137 ^ cipherState.bit8;
    // bit8 masks bit151, bit157, bit76, bit120, bit161, bit164 and bit110 before each takes its
    // last XOR. Some of them are also masked or ORed with bit62. bit76 and bit161 combine into
    // bit41, and bit164 with bit157 into bit27.
    cipherState.bit151 = cipherState.bit8 & cipherState.bit151;
    cipherState.bit151 = cipherState.bit116 ^ cipherState.bit151;
    cipherState.bit151 = cipherState.bit62 & cipherState.bit151;
    cipherState.bit157 = cipherState.bit8 & cipherState.bit157;
    cipherState.bit157 = cipherState.bit79 ^ cipherState.bit157;
    cipherState.bit157 = cipherState.bit157 | cipherState.bit62;
    cipherState.bit76 = cipherState.bit8 & cipherState.bit76;
    cipherState.bit76 = cipherState.bit139 ^ cipherState.bit76;
    cipherState.bit76 = cipherState.bit62 | cipherState.bit76;
    cipherState.bit120 = cipherState.bit8 & cipherState.bit120;
    cipherState.bit120 = cipherState.bit91 ^ cipherState.bit120;
    cipherState.bit120 = cipherState.bit120 & ~cipherState.bit62;
    cipherState.bit161 = cipherState.bit8 & cipherState.bit161;
    cipherState.bit161 = cipherState.bit113 ^ cipherState.bit161;
    cipherState.bit76 = cipherState.bit161 ^ cipherState.bit76;
    cipherState.bit41 = cipherState.bit76 ^ cipherState.bit41;
    cipherState.bit164 = cipherState.bit8 & ~cipherState.bit164;
    cipherState.bit164 = cipherState.bit142 ^ cipherState.bit164;
    cipherState.bit157 = cipherState.bit164 ^ cipherState.bit157;
    cipherState.bit27 = cipherState.bit157 ^ cipherState.bit27;
    // With bit27 and bit5 updated, (bit5 AND NOT bit27) XOR bit5 gives bit157 = bit5 AND bit27.
    // bit142 = bit27 OR bit5, bit76 = bit5 XOR bit27 and bit161 = bit5 AND NOT bit27. Lane:
    // bit5=1, bit27=0 gives 0, 1, 1 and 1.
    cipherState.bit157 = cipherState.bit5 & ~cipherState.bit27;
    cipherState.bit157 = cipherState.bit5 ^ cipherState.bit157;
    cipherState.bit142 = cipherState.bit27 | cipherState.bit5;
    cipherState.bit76 = cipherState.bit5 ^ cipherState.bit27;
    cipherState.bit161 = cipherState.bit5 & ~cipherState.bit27;
    // bit151 still holds bit62 AND (bit116 XOR (bit8 AND old bit151)). The XOR with bit164 updates
    // bit31.
    cipherState.bit151 = cipherState.bit164 ^ cipherState.bit151;
    cipherState.bit31 = cipherState.bit151 ^ cipherState.bit31;
    // bit110 and bit120 are finished with bit8 and bit150 and XORed into bit84. bit120 and bit110
    // are then reused as bit5 OR bit84 and bit5 AND NOT bit84.
    cipherState.bit110 = cipherState.bit8 & cipherState.bit110;
    cipherState.bit110 = cipherState.bit150 ^ cipherState.bit110;
    cipherState.bit120 = cipherState.bit110 ^ cipherState.bit120;
    cipherState.bit84 = cipherState.bit120 ^ cipherState.bit84;
    cipherState.bit120 = cipherState.bit5 | cipherState.bit84;
    cipherState.bit110 = cipherState.bit5 & ~cipherState.bit84;
    // bit64 keeps its old lanes where bit1 is 0, adds bit145 and updates bit58. Wires from bit42,
    // bit58 and bit34 follow: bit145 = bit34 XOR bit58, bit151 = bit34 AND NOT bit58 and bit91 =
    // bit58 AND NOT bit34.
    cipherState.bit64 = cipherState.bit64 & ~cipherState.bit1;
    cipherState.bit64 = cipherState.bit145 ^ cipherState.bit64;
    cipherState.bit58 = cipherState.bit64 ^ cipherState.bit58;
    cipherState.bit64 = cipherState.bit42 & cipherState.bit58;
    cipherState.bit145 = cipherState.bit34 ^ cipherState.bit58;
    cipherState.bit150 = cipherState.bit42 & cipherState.bit145;
    cipherState.bit151 = cipherState.bit34 & ~cipherState.bit58;
    // bit164 = bit58 OR (bit34 AND NOT bit58) equals bit58 OR bit34, the same value as bit113.
    // bit139 = bit58 AND NOT bit91 equals bit58 AND bit34.
    cipherState.bit164 = cipherState.bit58 | cipherState.bit151;
    cipherState.bit113 = cipherState.bit34 | cipherState.bit58;
    cipherState.bit91 = cipherState.bit58 & ~cipherState.bit34;
    cipherState.bit139 = cipherState.bit58 & ~cipherState.bit91;
    cipherState.bit79 = cipherState.bit50 & ~cipherState.bit91;
    // bit116 = bit1 AND NOT bit25 is used twice: here through bit137 into bit133 and bit40, and
    // later with bit33 into bit131 and bit26.
    cipherState.bit116 = cipherState.bit1 & ~cipherState.bit25;
    cipherState.bit137 = cipherState.bit116 & ~cipherState.bit33;
    cipherState.bit137 = cipherState.bit9 | cipherState.bit137;
    cipherState.bit137 = cipherState.bit85 ^ cipherState.bit137;
    cipherState.bit133 = cipherState.bit137 ^ cipherState.bit133;
    cipherState.bit40 = cipherState.bit133 ^ cipherState.bit40;
    // bit40 selects the finishing of four held values: bit140 goes into bit15, bit89 into bit89
    // itself, bit95 into bit37 and bit93 into bit19. Each reads its held value as bit40 AND x or
    // bit40 AND NOT x, so the chains that built those values must complete first.
    cipherState.bit140 = cipherState.bit40 & ~cipherState.bit140;
    cipherState.bit140 = cipherState.bit136 ^ cipherState.bit140;
    cipherState.bit15 = cipherState.bit140 ^ cipherState.bit15;
    // bit140, bit136 and bit133 are reused as bit15 AND NOT bit23, bit31 OR bit15 and bit15 AND
    // bit23. bit136 is later masked by bit7.
    cipherState.bit140 = cipherState.bit15 & ~cipherState.bit23;
    cipherState.bit136 = cipherState.bit31 | cipherState.bit15;
    cipherState.bit133 = cipherState.bit15 & cipherState.bit23;
    cipherState.bit89 = cipherState.bit40 & ~cipherState.bit89;
    cipherState.bit89 = cipherState.bit158 ^ cipherState.bit89;
    // bit89 also takes bit1 by XOR, and bit158 then becomes bit89 AND bit115.
    cipherState.bit89 = cipherState.bit89 ^ cipherState.bit1;
    cipherState.bit158 = cipherState.bit89 & cipherState.bit115;
    cipherState.bit95 = cipherState.bit40 & ~cipherState.bit95;
    cipherState.bit95 = cipherState.bit107 ^ cipherState.bit95;
    cipherState.bit37 = cipherState.bit95 ^ cipherState.bit37;
    // From the new bit37 and bit5, bit95 = bit37 AND NOT bit5 and bit107 = bit5 OR bit37. Both are
    // read in the bit21 group.
    cipherState.bit95 = cipherState.bit37 & ~cipherState.bit5;
    cipherState.bit107 = cipherState.bit5 | cipherState.bit37;
    cipherState.bit93 = cipherState.bit40 & cipherState.bit93;
    cipherState.bit93 = cipherState.bit159 ^ cipherState.bit93;
    cipherState.bit19 = cipherState.bit93 ^ cipherState.bit19;
    cipherState.bit93 = cipherState.bit19 & ~cipherState.bit27;
    cipherState.bit159 = cipherState.bit27 | cipherState.bit19;
    // bit116 is finished through bit33, bit127, bit9 and bit73. bit131 adds it, and the result
    // changes bit26, which is then combined with bit34, bit42, bit58 and others in a long run of
    // wires.
    cipherState.bit116 = cipherState.bit33 & cipherState.bit116;
    cipherState.bit116 = cipherState.bit127 ^ cipherState.bit116;
    cipherState.bit116 = cipherState.bit9 | cipherState.bit116;
    cipherState.bit116 = cipherState.bit73 ^ cipherState.bit116;
    cipherState.bit131 = cipherState.bit116 ^ cipherState.bit131;
    cipherState.bit26 = cipherState.bit131 ^ cipherState.bit26;
    // bit131 is reused as bit42 AND bit26 AND NOT bit113, where bit113 is bit58 OR bit34. It is
    // then XORed with bit113 XOR bit26.
    cipherState.bit131 = cipherState.bit26 & ~cipherState.bit113;
    cipherState.bit131 = cipherState.bit42 & cipherState.bit131;
    cipherState.bit73 = cipherState.bit26 & ~cipherState.bit58;
    cipherState.bit73 = cipherState.bit42 | cipherState.bit73;
    cipherState.bit113 = cipherState.bit113 ^ cipherState.bit26;
    cipherState.bit131 = cipherState.bit113 ^ cipherState.bit131;
    // bit127 = bit42 AND (bit58 XOR (bit26 AND bit34)) is held until it joins bit145 below.
    cipherState.bit127 = cipherState.bit26 & cipherState.bit34;
    cipherState.bit127 = cipherState.bit58 ^ cipherState.bit127;
    cipherState.bit127 = cipherState.bit42 & cipherState.bit127;
    // bit137 = bit151 XOR (bit26 AND NOT bit91) and bit85 = bit139 XOR (bit42 AND bit137) are held
    // for bit97 and bit150.
    cipherState.bit137 = cipherState.bit26 & ~cipherState.bit91;
    cipherState.bit137 = cipherState.bit151 ^ cipherState.bit137;
    cipherState.bit85 = cipherState.bit42 & cipherState.bit137;
    cipherState.bit85 = cipherState.bit139 ^ cipherState.bit85;
    // bit152 and bit64 combine through bit50. bit152 is then reused as bit135 OR bit26, and bit69
    // and bit152 both take bit2 OR that. bit152 XOR bit26 therefore becomes (bit135 OR bit2) AND
    // NOT bit26.
    cipherState.bit152 = cipherState.bit26 & cipherState.bit164;
    cipherState.bit152 = cipherState.bit34 ^ cipherState.bit152;
    cipherState.bit64 = cipherState.bit152 ^ cipherState.bit64;
    cipherState.bit64 = cipherState.bit50 & cipherState.bit64;
    cipherState.bit152 = cipherState.bit135 | cipherState.bit26;
    cipherState.bit69 = cipherState.bit2 | cipherState.bit152;
    cipherState.bit152 = cipherState.bit2 | cipherState.bit152;
    cipherState.bit152 = cipherState.bit26 ^ cipherState.bit152;
    // bit128 = bit145 XOR (bit26 AND NOT bit34) is split by bit42 into bit114 (bit42 AND) and
    // bit128 (AND NOT bit42).
    cipherState.bit128 = cipherState.bit26 & ~cipherState.bit34;
    cipherState.bit128 = cipherState.bit145 ^ cipherState.bit128;
    cipherState.bit114 = cipherState.bit42 & cipherState.bit128;
    cipherState.bit128 = cipherState.bit128 & ~cipherState.bit42;
    cipherState.bit72 = cipherState.bit26 & ~cipherState.bit139;
    cipherState.bit72 = cipherState.bit58 ^ cipherState.bit72;
    // bit94 = bit26 AND bit135 seeds bit123, bit125 and bit134. bit123 is then masked by NOT
    // bit105, and bit134 is ORed with bit105.
    cipherState.bit94 = cipherState.bit26 & cipherState.bit135;
    cipherState.bit123 = cipherState.bit94 & ~cipherState.bit34;
    cipherState.bit123 = cipherState.bit118 ^ cipherState.bit123;
    cipherState.bit123 = cipherState.bit123 & ~cipherState.bit105;
    cipherState.bit125 = cipherState.bit94 & ~cipherState.bit2;
    cipherState.bit134 = cipherState.bit94 ^ cipherState.bit2;
    cipherState.bit134 = cipherState.bit134 | cipherState.bit34;
    cipherState.bit134 = cipherState.bit94 ^ cipherState.bit134;
    cipherState.bit134 = cipherState.bit105 | cipherState.bit134;
    // (bit26 AND NOT bit91) XOR bit91 equals bit26 OR bit91. bit97 takes that, masks by NOT bit42
    // and XORs bit137, and the result goes into bit79.
    cipherState.bit97 = cipherState.bit26 & ~cipherState.bit91;
    cipherState.bit97 = cipherState.bit91 ^ cipherState.bit97;
    cipherState.bit97 = cipherState.bit97 & ~cipherState.bit42;
    cipherState.bit97 = cipherState.bit137 ^ cipherState.bit97;
    cipherState.bit79 = cipherState.bit97 ^ cipherState.bit79;
    // bit97 is reused as bit135 XOR bit26, and XORing it with bit69 (bit2 OR bit135 OR bit26)
    // gives the new bit69. bit137 reads that bit69 as bit34 AND bit69 before bit69 becomes bit34
    // AND NOT itself.
    cipherState.bit97 = cipherState.bit135 ^ cipherState.bit26;
    cipherState.bit69 = cipherState.bit97 ^ cipherState.bit69;
    cipherState.bit137 = cipherState.bit34 & cipherState.bit69;
    cipherState.bit137 = cipherState.bit105 | cipherState.bit137;
    cipherState.bit69 = cipherState.bit34 & ~cipherState.bit69;
    // bit86 = bit2 OR bit97 feeds bit48 and, through bit10, bit134. It is then narrowed by NOT
    // bit34.
    cipherState.bit86 = cipherState.bit2 | cipherState.bit97;
    cipherState.bit48 = cipherState.bit86 | cipherState.bit34;
    cipherState.bit48 = cipherState.bit152 ^ cipherState.bit48;
    cipherState.bit134 = cipherState.bit48 ^ cipherState.bit134;
    cipherState.bit134 = cipherState.bit10 & cipherState.bit134;
    cipherState.bit86 = cipherState.bit86 & ~cipherState.bit34;
    // bit48 = bit26 AND NOT bit135 updates bit96 and bit152. bit26 AND NOT that equals bit26 AND
    // bit135, so the rest of the bit48 chain starts again from bit94's value.
    cipherState.bit48 = cipherState.bit26 & ~cipherState.bit135;
    cipherState.bit96 = cipherState.bit48 ^ cipherState.bit96;
    cipherState.bit96 = cipherState.bit96 & ~cipherState.bit105;
    cipherState.bit152 = cipherState.bit48 ^ cipherState.bit2;
    cipherState.bit48 = cipherState.bit26 & ~cipherState.bit48;
    cipherState.bit48 = cipherState.bit2 | cipherState.bit48;
    cipherState.bit48 = cipherState.bit94 ^ cipherState.bit48;
    cipherState.bit48 = cipherState.bit34 & ~cipherState.bit48;
    cipherState.bit48 = cipherState.bit97 ^ cipherState.bit48;
    // (bit26 AND bit91) XOR bit91 equals bit91 AND NOT bit26. The result is masked as bit42 AND
    // NOT it, XORed with bit113 and folded into bit64.
    cipherState.bit13 = cipherState.bit26 & cipherState.bit91;
    cipherState.bit13 = cipherState.bit91 ^ cipherState.bit13;
    cipherState.bit13 = cipherState.bit42 & ~cipherState.bit13;
    cipherState.bit13 = cipherState.bit113 ^ cipherState.bit13;
    cipherState.bit64 = cipherState.bit13 ^ cipherState.bit64;
    // bit13 is reused as bit58 XOR (bit26 AND NOT bit34) and is read by bit128 and bit113.
    cipherState.bit13 = cipherState.bit26 & ~cipherState.bit34;
    cipherState.bit13 = cipherState.bit58 ^ cipherState.bit13;
    cipherState.bit128 = cipherState.bit13 ^ cipherState.bit128;
    cipherState.bit128 = cipherState.bit50 & ~cipherState.bit128;
    cipherState.bit113 = cipherState.bit42 & ~cipherState.bit13;
    cipherState.bit113 = cipherState.bit72 ^ cipherState.bit113;
    cipherState.bit113 = cipherState.bit50 & cipherState.bit113;
    // (bit26 AND NOT bit145) XOR bit145 equals bit26 OR bit145. bit150, bit4, bit113 and bit85
    // then build the value XORed into bit7.
    cipherState.bit72 = cipherState.bit26 & ~cipherState.bit145;
    cipherState.bit72 = cipherState.bit145 ^ cipherState.bit72;
    cipherState.bit150 = cipherState.bit72 ^ cipherState.bit150;
    cipherState.bit150 = cipherState.bit50 & ~cipherState.bit150;
    cipherState.bit150 = cipherState.bit85 ^ cipherState.bit150;
    cipherState.bit150 = cipherState.bit4 | cipherState.bit150;
    cipherState.bit72 = cipherState.bit42 & ~cipherState.bit72;
    cipherState.bit85 = cipherState.bit26 & ~cipherState.bit151;
    cipherState.bit85 = cipherState.bit145 ^ cipherState.bit85;
    cipherState.bit85 = cipherState.bit42 | cipherState.bit85;
    cipherState.bit85 = cipherState.bit13 ^ cipherState.bit85;
    cipherState.bit113 = cipherState.bit85 ^ cipherState.bit113;
    cipherState.bit150 = cipherState.bit113 ^ cipherState.bit150;
    cipherState.bit7 = cipherState.bit150 ^ cipherState.bit7;
    // bit136 (bit31 OR bit15) is masked by the new bit7. bit139 is then rebuilt as bit42 OR bit150
    // through (a AND NOT b) XOR b.
    cipherState.bit136 = cipherState.bit7 & cipherState.bit136;
    cipherState.bit150 = cipherState.bit26 & ~cipherState.bit34;
    cipherState.bit150 = cipherState.bit139 ^ cipherState.bit150;
    cipherState.bit139 = cipherState.bit42 & ~cipherState.bit150;
    cipherState.bit139 = cipherState.bit150 ^ cipherState.bit139;
    // bit150 = bit145 XOR (bit26 AND bit58) feeds bit145, which passes through bit34, bit50,
    // bit127 and bit4 and joins bit73 and bit128 before it changes bit21.
    cipherState.bit150 = cipherState.bit26 & cipherState.bit58;
    cipherState.bit150 = cipherState.bit145 ^ cipherState.bit150;
    cipherState.bit145 = cipherState.bit42 & cipherState.bit150;
    cipherState.bit145 = cipherState.bit34 ^ cipherState.bit145;
    cipherState.bit145 = cipherState.bit50 & cipherState.bit145;
    cipherState.bit145 = cipherState.bit127 ^ cipherState.bit145;
    cipherState.bit145 = cipherState.bit4 | cipherState.bit145;
    cipherState.bit73 = cipherState.bit150 ^ cipherState.bit73;
    cipherState.bit128 = cipherState.bit73 ^ cipherState.bit128;
    cipherState.bit145 = cipherState.bit128 ^ cipherState.bit145;
    cipherState.bit21 = cipherState.bit145 ^ cipherState.bit21;
    // bit145 = bit37 AND NOT bit21, and bit128 = bit37 AND NOT bit145 equals bit37 AND bit21.
    // These values, together with bit113 = bit21 AND NOT bit37, drive the wires masked by bit84
    // that follow.
    cipherState.bit145 = cipherState.bit37 & ~cipherState.bit21;
    cipherState.bit128 = cipherState.bit37 & ~cipherState.bit145;
    cipherState.bit107 = cipherState.bit145 ^ cipherState.bit107;
    cipherState.bit107 = cipherState.bit107 & ~cipherState.bit84;
    cipherState.bit107 = cipherState.bit21 ^ cipherState.bit107;
    cipherState.bit73 = cipherState.bit5 | cipherState.bit145;
    cipherState.bit73 = cipherState.bit37 ^ cipherState.bit73;
    cipherState.bit73 = cipherState.bit84 | cipherState.bit73;
    cipherState.bit150 = cipherState.bit5 | cipherState.bit145;
    cipherState.bit127 = cipherState.bit145 & ~cipherState.bit5;
    cipherState.bit113 = cipherState.bit21 & ~cipherState.bit37;
    cipherState.bit85 = cipherState.bit5 | cipherState.bit113;
    cipherState.bit13 = cipherState.bit5 | cipherState.bit113;
    cipherState.bit13 = cipherState.bit128 ^ cipherState.bit13;
    cipherState.bit128 = cipherState.bit37 | cipherState.bit113;
    cipherState.bit85 = cipherState.bit128 ^ cipherState.bit85;
    cipherState.bit85 = cipherState.bit84 | cipherState.bit85;
    cipherState.bit128 = cipherState.bit128 & ~cipherState.bit5;
    cipherState.bit128 = cipherState.bit21 ^ cipherState.bit128;
    cipherState.bit85 = cipherState.bit128 ^ cipherState.bit85;
    cipherState.bit113 = cipherState.bit113 & ~cipherState.bit5;
    cipherState.bit113 = cipherState.bit145 ^ cipherState.bit113;
    cipherState.bit110 = cipherState.bit113 ^ cipherState.bit110;
    // Order matters here. bit95 reads bit113 = bit37 OR bit21 before bit113 is reassigned, and
    // bit73 reads bit95 before bit95 becomes bit21 XOR bit5.
    cipherState.bit113 = cipherState.bit37 | cipherState.bit21;
    cipherState.bit95 = cipherState.bit113 ^ cipherState.bit95;
    cipherState.bit113 = cipherState.bit84 & ~cipherState.bit95;
    cipherState.bit113 = cipherState.bit21 ^ cipherState.bit113;
    cipherState.bit73 = cipherState.bit95 ^ cipherState.bit73;
    cipherState.bit95 = cipherState.bit21 ^ cipherState.bit5;
    cipherState.bit145 = cipherState.bit95 | cipherState.bit84;
    cipherState.bit145 = cipherState.bit127 ^ cipherState.bit145;
    cipherState.bit95 = cipherState.bit95 | cipherState.bit84;
    cipherState.bit95 = cipherState.bit13 ^ cipherState.bit95;
    // bit13 = bit21 XOR bit37 joins bit150 (bit5 OR bit145), and the result is XORed into bit120,
    // which held bit5 OR bit84.
    cipherState.bit13 = cipherState.bit21 ^ cipherState.bit37;
    cipherState.bit150 = cipherState.bit13 ^ cipherState.bit150;
    cipherState.bit120 = cipherState.bit150 ^ cipherState.bit120;
    // bit150 is reused as bit26 AND bit164, with bit164 still bit58 OR bit34. The bit72 chain with
    // bit50, bit131, bit4 and bit79 then changes bit57.
    cipherState.bit150 = cipherState.bit26 & cipherState.bit164;
    cipherState.bit72 = cipherState.bit150 ^ cipherState.bit72;
    cipherState.bit72 = cipherState.bit50 & cipherState.bit72;
    cipherState.bit72 = cipherState.bit131 ^ cipherState.bit72;
    cipherState.bit72 = cipherState.bit72 & ~cipherState.bit4;
    cipherState.bit72 = cipherState.bit79 ^ cipherState.bit72;
    cipherState.bit57 = cipherState.bit72 ^ cipherState.bit57;
    // These wires come from the new bit57, bit41 and bit3. bit72 and bit79 both hold bit57 AND NOT
    // bit41, while bit131, bit150 and bit128 all hold bit57 AND bit41. bit127 becomes bit3 AND
    // (bit41 XOR bit57).
    cipherState.bit72 = cipherState.bit57 & ~cipherState.bit41;
    cipherState.bit79 = cipherState.bit57 & ~cipherState.bit41;
    cipherState.bit131 = cipherState.bit57 & cipherState.bit41;
    cipherState.bit150 = cipherState.bit57 & cipherState.bit41;
    cipherState.bit13 = cipherState.bit57 & cipherState.bit3;
    cipherState.bit127 = cipherState.bit41 ^ cipherState.bit57;
    cipherState.bit127 = cipherState.bit3 & cipherState.bit127;
    cipherState.bit128 = cipherState.bit57 & cipherState.bit41;
    // bit164 takes the same bit26 AND bit164 already computed into bit150. The chain then finishes
    // bit114 and XORs it into bit47.
    cipherState.bit164 = cipherState.bit26 & cipherState.bit164;
    cipherState.bit164 = cipherState.bit151 ^ cipherState.bit164;
    cipherState.bit114 = cipherState.bit164 ^ cipherState.bit114;
    cipherState.bit114 = cipherState.bit50 & ~cipherState.bit114;
    cipherState.bit114 = cipherState.bit139 ^ cipherState.bit114;
    cipherState.bit114 = cipherState.bit114 & ~cipherState.bit4;
    cipherState.bit114 = cipherState.bit64 ^ cipherState.bit114;
    cipherState.bit47 = cipherState.bit114 ^ cipherState.bit47;
    // bit114 = bit135 AND NOT bit26, so bit64 = bit114 OR bit26 is bit135 OR bit26. bit139 becomes
    // bit135 XOR (bit64 AND NOT bit2).
    cipherState.bit114 = cipherState.bit135 & ~cipherState.bit26;
    cipherState.bit64 = cipherState.bit114 | cipherState.bit26;
    cipherState.bit139 = cipherState.bit64 & ~cipherState.bit2;
    cipherState.bit139 = cipherState.bit135 ^ cipherState.bit139;
    // bit86, bit137 and bit134 are folded together with bit25 into bit134. Next, bit137 and bit164
    // both get bit115 OR bit134, and bit86 and bit151 both get bit134 AND NOT bit115.
    cipherState.bit86 = cipherState.bit139 ^ cipherState.bit86;
    cipherState.bit137 = cipherState.bit86 ^ cipherState.bit137;
    cipherState.bit134 = cipherState.bit137 ^ cipherState.bit134;
    cipherState.bit134 = cipherState.bit134 ^ cipherState.bit25;
    cipherState.bit137 = cipherState.bit115 | cipherState.bit134;
    cipherState.bit86 = cipherState.bit134 & ~cipherState.bit115;
    cipherState.bit164 = cipherState.bit115 | cipherState.bit134;
    cipherState.bit151 = cipherState.bit134 & ~cipherState.bit115;
    cipherState.bit69 = cipherState.bit139 ^ cipherState.bit69;
    // bit64 continues from bit135 OR bit26: AND NOT bit2, AND NOT bit34, XOR bit125, and then
    // bit10 AND NOT the result.
    cipherState.bit64 = cipherState.bit64 & ~cipherState.bit2;
    cipherState.bit64 = cipherState.bit64 & ~cipherState.bit34;
    cipherState.bit64 = cipherState.bit125 ^ cipherState.bit64;
    cipherState.bit64 = cipherState.bit10 & ~cipherState.bit64;
    // bit141 still holds bit135 AND NOT bit2 from the bit2 update. Adding bit114, bit34, bit2 and
    // bit105 prepares it for the bit125 term below.
    cipherState.bit141 = cipherState.bit114 ^ cipherState.bit141;
    cipherState.bit141 = cipherState.bit141 | cipherState.bit34;
    cipherState.bit141 = cipherState.bit2 ^ cipherState.bit141;
    cipherState.bit141 = cipherState.bit105 | cipherState.bit141;
    // bit125 = bit135 XOR (bit2 OR bit114) is used twice: as bit34 AND bit125 for bit91, and as
    // bit125 AND NOT bit34 for bit141.
    cipherState.bit125 = cipherState.bit2 | cipherState.bit114;
    cipherState.bit125 = cipherState.bit135 ^ cipherState.bit125;
    cipherState.bit91 = cipherState.bit34 & cipherState.bit125;
    cipherState.bit91 = cipherState.bit152 ^ cipherState.bit91;
    cipherState.bit91 = cipherState.bit91 & ~cipherState.bit105;
    cipherState.bit91 = cipherState.bit48 ^ cipherState.bit91;
    cipherState.bit125 = cipherState.bit125 & ~cipherState.bit34;
    cipherState.bit125 = cipherState.bit97 ^ cipherState.bit125;
    cipherState.bit141 = cipherState.bit125 ^ cipherState.bit141;
    // (bit114 AND NOT bit2) XOR bit114 equals bit114 AND bit2. It is masked by bit34, XORed with
    // bit118 (still bit2 AND NOT bit135), and added to bit123.
    cipherState.bit125 = cipherState.bit114 & ~cipherState.bit2;
    cipherState.bit125 = cipherState.bit114 ^ cipherState.bit125;
    cipherState.bit125 = cipherState.bit34 & cipherState.bit125;
    cipherState.bit125 = cipherState.bit118 ^ cipherState.bit125;
    cipherState.bit123 = cipherState.bit125 ^ cipherState.bit123;
    // bit123 is masked by bit10, completed with bit91 and XORed into bit39. bit123 and bit125 are
    // then both set to bit39 AND NOT bit31, bit118 and bit48 both to bit39 AND bit31, and bit91 to
    // bit31 XOR bit39.
    cipherState.bit123 = cipherState.bit10 & ~cipherState.bit123;
    cipherState.bit123 = cipherState.bit91 ^ cipherState.bit123;
    cipherState.bit39 = cipherState.bit123 ^ cipherState.bit39;
    cipherState.bit123 = cipherState.bit39 & ~cipherState.bit31;
    cipherState.bit91 = cipherState.bit31 ^ cipherState.bit39;
    cipherState.bit125 = cipherState.bit39 & ~cipherState.bit31;
    cipherState.bit118 = cipherState.bit39 & cipherState.bit31;
    cipherState.bit48 = cipherState.bit39 & cipherState.bit31;
    // The last statement leaves bit67 = bit97 XOR (bit2 OR bit114), where bit97 is bit135 XOR
    // bit26. Like the other wires assigned near the end, it stays in the state after the call
    // returns.
    cipherState.bit67 = cipherState.bit2 | cipherState.bit114;
    cipherState.bit67 = cipherState.bit97 ^ cipherState.bit67;
  }

}
