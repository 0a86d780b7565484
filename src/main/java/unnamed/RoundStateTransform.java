/*
 * Rewrites many words of one shared CipherState in place by running a fixed straight-line sequence
 * of bitwise AND, OR, AND-NOT and XOR steps, with no loops or branches. Because every operator is
 * bitwise, bit i of each result depends only on bit i of its operands, so each bit position runs
 * its own copy of the same circuit. The circuit works in stages: a computed value is XORed into
 * one state word, and that updated word then drives the next group of gates. Many fields also
 * serve as scratch between stages, so the order of statements carries the meaning. The caller
 * builds one instance around a state and calls transform each time the state should advance.
 */
package unnamed;

/**
 * The only field is a final reference, so an instance always updates the CipherState it was built
 * with, and two instances built on the same state apply their updates to the same words.
 */
final class RoundStateTransform implements ByteTransform {
	
	/**
	 * Held by reference and shared. Each call to transform changes this object in place, and any
	 * other holder of the same CipherState sees the new words. A second call applies the circuit
	 * again to the already-updated state; it does not reproduce the first result.
	 */
	private final CipherState state;
	
	RoundStateTransform(final CipherState cipherState) {
		// No null check is made; a null state makes the first field access in transform throw
		// NullPointerException.
		this.state = cipherState;
	}

	// Boolean circuit over the shared bitsliced state words; the byte arrays are not used here
	@Override
	public final void transform(final byte[] input,
			final byte[] output) {
		// These three steps reuse slice83 as scratch and leave slice140 ^ (slice164 & ~(slice81 ^
		// slice83)), using the incoming words. Per bit, with slice81=1, slice83=0, slice164=1 and
		// slice140=0: the XOR gives 1, its complement 0, the AND 0, and the final XOR 0. They must
		// run before slice140 and slice81 are overwritten further down.
		state.slice83 = state.slice81 ^ state.slice83;
		state.slice83 = state.slice164 & ~state.slice83;
		state.slice83 = state.slice140 ^ state.slice83;
		// First accumulate step of the form word = value ^ word. From here on, every gate that
		// reads slice31 sees the updated word, so any gate that needs the value the call started
		// with would have to run above this statement.
		state.slice31 = state.slice83 ^ state.slice31;
		// slice83 holds slice15 | slice31 unchanged through a long stretch and is read again only
		// when slice178 is folded into it, well below. Nothing placed in between may use slice83
		// as scratch.
		state.slice83 = state.slice15 | state.slice31;
		state.slice140 = state.slice63 | state.slice31;
		// slice81 = slice31 & slice63 is read twice before it is replaced by slice31 & slice15.
		// Both readers, the next AND and the XOR into slice140, have to stay above that
		// reassignment.
		state.slice81 = state.slice31 & state.slice63;
		state.slice18 = state.slice39 & state.slice81;
		state.slice155 = state.slice63 ^ state.slice31;
		state.slice153 = state.slice39 & ~state.slice155;
		state.slice153 = state.slice140 ^ state.slice153;
		state.slice48 = state.slice39 & state.slice155;
		// The pair gives slice155 & ~slice39: where slice39 is 1 the AND copies slice155 and the
		// XOR cancels it. Per bit, with slice155=1 and slice39=1 the result is 1^1=0; with
		// slice39=0 it is 1^0=1.
		state.slice48 = state.slice155 ^ state.slice48;
		state.slice160 = state.slice39 & ~state.slice155;
		state.slice95 = state.slice155 ^ state.slice39;
		state.slice58 = state.slice39 & ~state.slice31;
		state.slice178 = state.slice39 & state.slice31;
		state.slice178 = state.slice140 ^ state.slice178;
		state.slice140 = state.slice39 & state.slice31;
		state.slice140 = state.slice81 ^ state.slice140;
		state.slice81 = state.slice31 & state.slice15;
		// slice179 = slice63 & ~slice31 feeds both the AND-NOT into slice180 and the OR into
		// slice181, and both must read it before slice179 is itself rewritten a few steps later.
		state.slice179 = state.slice63 & ~state.slice31;
		state.slice180 = state.slice39 & ~state.slice179;
		state.slice181 = state.slice179 | state.slice31;
		state.slice182 = state.slice39 & state.slice181;
		state.slice182 = state.slice179 ^ state.slice182;
		// At this point slice181 equals slice63 | slice31, since (slice63 & ~slice31) | slice31
		// sets the same bits. slice147 has to take it now, because the next statement overwrites
		// slice181.
		state.slice147 = state.slice181 ^ state.slice147;
		state.slice181 = state.slice39 & state.slice181;
		state.slice181 = state.slice155 ^ state.slice181;
		state.slice179 = state.slice39 & ~state.slice179;
		state.slice155 = state.slice39 & state.slice31;
		state.slice155 = state.slice63 ^ state.slice155;
		state.slice183 = state.slice39 & ~state.slice31;
		// slice184 = slice31 & ~slice63, which makes the next step slice31 & slice63. Per bit,
		// with slice31=1 and slice63=0: slice184=1, so slice185 = 1 & ~1 = 0. With both set:
		// slice184=0 and slice185=1.
		state.slice184 = state.slice31 & ~state.slice63;
		state.slice185 = state.slice31 & ~state.slice184;
		state.slice180 = state.slice185 ^ state.slice180;
		state.slice85 = state.slice185 ^ state.slice85;
		state.slice185 = state.slice39 & ~state.slice184;
		state.slice185 = state.slice184 ^ state.slice185;
		state.slice183 = state.slice184 ^ state.slice183;
		state.slice186 = state.slice39 & ~state.slice184;
		state.slice186 = state.slice31 ^ state.slice186;
		state.slice187 = state.slice184 ^ state.slice39;
		// Starts a block driven by the updated slice145. slice24 is read here with the value the
		// call started with; it is only rewritten much later, after which the gates see the new
		// word.
		state.slice145 = state.slice24 ^ state.slice145;
		state.slice188 = state.slice145 & state.slice149;
		state.slice188 = state.slice62 ^ state.slice188;
		state.slice188 = state.slice40 & ~state.slice188;
		state.slice188 = state.slice170 ^ state.slice188;
		state.slice107 = state.slice188 ^ state.slice107;
		state.slice37 = state.slice107 ^ state.slice37;
		state.slice120 = state.slice145 ^ state.slice120;
		state.slice120 = state.slice40 & ~state.slice120;
		state.slice120 = state.slice77 ^ state.slice120;
		// Clears every bit of slice120 where slice32 is set before it is combined with slice103.
		// slice32 is still the incoming word here; it is replaced far below.
		state.slice120 = state.slice120 & ~state.slice32;
		state.slice25 = state.slice145 ^ state.slice25;
		state.slice103 = state.slice25 ^ state.slice103;
		state.slice120 = state.slice103 ^ state.slice120;
		state.slice89 = state.slice120 ^ state.slice89;
		// The slice0 produced here is read three times, once to update slice169, once in the
		// slice19 chain and once in the XOR into slice71, before slice0 is reused as scratch in
		// the slice44 block. Those readers must stay between here and that reuse.
		state.slice0 = state.slice0 & ~state.slice129;
		state.slice169 = state.slice0 ^ state.slice169;
		state.slice109 = state.slice169 ^ state.slice109;
		state.slice109 = state.slice75 & ~state.slice109;
		state.slice109 = state.slice16 ^ state.slice109;
		// slice42 is accumulated here and a second time much later; gates between the two updates
		// see this value, and the gates after the second see the newer one.
		state.slice42 = state.slice109 ^ state.slice42;
		// slice109 was consumed by the XOR just above, so it is free to hold slice152 ^ slice42.
		// That value waits until the slice166 chain reads it.
		state.slice109 = state.slice152 ^ state.slice42;
		// Reads the old slice80 as the mask and writes the result back, so the update depends on
		// slice80's incoming value and cannot be repeated without changing the outcome.
		state.slice80 = state.slice42 & ~state.slice80;
		state.slice141 = state.slice42 & state.slice141;
		state.slice141 = state.slice151 ^ state.slice141;
		state.slice141 = state.slice26 & ~state.slice141;
		state.slice151 = state.slice42 & ~state.slice34;
		state.slice151 = state.slice13 ^ state.slice151;
		state.slice151 = state.slice26 & state.slice151;
		state.slice13 = state.slice42 & state.slice50;
		state.slice13 = state.slice59 ^ state.slice13;
		state.slice144 = state.slice42 & state.slice144;
		state.slice144 = state.slice26 & state.slice144;
		state.slice144 = state.slice80 ^ state.slice144;
		// slice124 acts as an OR mask for several chains before its own update further down. These
		// early chains see its incoming value; later ones see the updated word.
		state.slice144 = state.slice124 | state.slice144;
		state.slice78 = state.slice42 & state.slice78;
		state.slice78 = state.slice138 ^ state.slice78;
		state.slice27 = state.slice42 & state.slice27;
		state.slice27 = state.slice26 & ~state.slice27;
		state.slice165 = state.slice42 & ~state.slice165;
		state.slice165 = state.slice152 ^ state.slice165;
		state.slice165 = state.slice26 & ~state.slice165;
		state.slice165 = state.slice78 ^ state.slice165;
		state.slice165 = state.slice124 | state.slice165;
		state.slice52 = state.slice42 & ~state.slice52;
		state.slice52 = state.slice137 ^ state.slice52;
		state.slice141 = state.slice52 ^ state.slice141;
		state.slice165 = state.slice141 ^ state.slice165;
		// After slice7 is accumulated, the following steps derive all four bitwise combinations of
		// slice7 and slice37. Per bit, with slice7=1 and slice37=0: slice165=1, slice141=1,
		// slice52=1, slice137=0 and slice78=0. The slice61 block reuses these values.
		state.slice7 = state.slice165 ^ state.slice7;
		// slice81 still holds slice31 & slice15, so the result is slice7 & ~(slice31 & slice15).
		// It is kept until it is XORed with slice83 in the slice23 block.
		state.slice81 = state.slice7 & ~state.slice81;
		state.slice165 = state.slice7 & ~state.slice37;
		state.slice141 = state.slice37 | state.slice7;
		state.slice52 = state.slice141 & ~state.slice37;
		state.slice137 = state.slice7 & state.slice37;
		state.slice78 = state.slice37 & ~state.slice7;
		state.slice79 = state.slice42 & state.slice79;
		state.slice79 = state.slice106 ^ state.slice79;
		state.slice151 = state.slice79 ^ state.slice151;
		state.slice151 = state.slice124 | state.slice151;
		state.slice110 = state.slice42 & ~state.slice110;
		state.slice110 = state.slice116 ^ state.slice110;
		state.slice110 = state.slice26 & state.slice110;
		state.slice110 = state.slice13 ^ state.slice110;
		state.slice151 = state.slice110 ^ state.slice151;
		state.slice47 = state.slice151 ^ state.slice47;
		state.slice85 = state.slice47 & ~state.slice85;
		state.slice166 = state.slice42 & state.slice166;
		state.slice166 = state.slice35 ^ state.slice166;
		state.slice166 = state.slice26 & state.slice166;
		state.slice166 = state.slice109 ^ state.slice166;
		state.slice142 = state.slice42 & ~state.slice142;
		state.slice142 = state.slice118 ^ state.slice142;
		state.slice73 = state.slice42 & ~state.slice73;
		state.slice73 = state.slice69 ^ state.slice73;
		state.slice73 = state.slice26 & ~state.slice73;
		state.slice73 = state.slice142 ^ state.slice73;
		state.slice73 = state.slice73 & ~state.slice124;
		state.slice73 = state.slice166 ^ state.slice73;
		state.slice161 = state.slice73 ^ state.slice161;
		// slice73 now holds slice161 | slice134 and is not written again until slice147 is XORed
		// into it in the slice117 block. That later step depends on this value surviving
		// untouched.
		state.slice73 = state.slice161 | state.slice134;
		state.slice3 = state.slice3 & ~state.slice42;
		state.slice3 = state.slice138 ^ state.slice3;
		state.slice27 = state.slice3 ^ state.slice27;
		state.slice144 = state.slice27 ^ state.slice144;
		state.slice21 = state.slice144 ^ state.slice21;
		state.slice19 = state.slice19 & ~state.slice0;
		state.slice19 = state.slice117 & ~state.slice19;
		state.slice19 = state.slice131 ^ state.slice19;
		state.slice128 = state.slice19 ^ state.slice128;
		// The updated slice38 drives the longest block of gates, paired mainly with slice54,
		// slice76, slice132, slice56 and slice46. slice38 is updated again much later, after all
		// of these uses.
		state.slice38 = state.slice128 ^ state.slice38;
		state.slice128 = state.slice38 & ~state.slice66;
		state.slice128 = state.slice43 ^ state.slice128;
		// slice19 takes slice128 & ~slice54 before the next statement ORs slice54 into slice128.
		// Swapping the two would make slice19 zero at every bit, because slice128 would then
		// already contain every bit of slice54.
		state.slice19 = state.slice128 & ~state.slice54;
		state.slice128 = state.slice54 | state.slice128;
		state.slice131 = state.slice157 ^ state.slice38;
		state.slice144 = state.slice131 & ~state.slice54;
		state.slice111 = state.slice131 ^ state.slice111;
		state.slice27 = state.slice125 ^ state.slice38;
		state.slice27 = state.slice27 & ~state.slice54;
		state.slice3 = state.slice38 & state.slice164;
		state.slice3 = state.slice43 ^ state.slice3;
		// Self-referential update: the incoming slice88 is ORed with slice38 and then XORed with
		// slice17. slice17 is overwritten immediately afterwards, so this read must come first.
		state.slice88 = state.slice88 | state.slice38;
		state.slice88 = state.slice17 ^ state.slice88;
		state.slice143 = state.slice38 | state.slice143;
		state.slice143 = state.slice104 ^ state.slice143;
		state.slice143 = state.slice132 | state.slice143;
		state.slice104 = state.slice57 ^ state.slice38;
		state.slice100 = state.slice104 ^ state.slice100;
		state.slice104 = state.slice38 & ~state.slice164;
		state.slice104 = state.slice157 ^ state.slice104;
		state.slice90 = state.slice90 | state.slice38;
		state.slice90 = state.slice96 ^ state.slice90;
		state.slice17 = state.slice68 | state.slice38;
		state.slice17 = state.slice132 | state.slice17;
		state.slice138 = state.slice38 & state.slice43;
		state.slice166 = state.slice138 & ~state.slice54;
		state.slice142 = state.slice38 & state.slice30;
		state.slice142 = state.slice30 ^ state.slice142;
		state.slice144 = state.slice142 ^ state.slice144;
		state.slice142 = state.slice38 & ~state.slice91;
		state.slice142 = state.slice43 ^ state.slice142;
		state.slice19 = state.slice142 ^ state.slice19;
		state.slice19 = state.slice76 | state.slice19;
		state.slice146 = state.slice38 & state.slice146;
		state.slice146 = state.slice126 ^ state.slice146;
		state.slice142 = state.slice133 & ~state.slice38;
		state.slice142 = state.slice92 ^ state.slice142;
		state.slice142 = state.slice142 & ~state.slice132;
		state.slice142 = state.slice113 ^ state.slice142;
		state.slice142 = state.slice56 & ~state.slice142;
		state.slice142 = state.slice100 ^ state.slice142;
		state.slice112 = state.slice142 ^ state.slice112;
		state.slice142 = state.slice38 & state.slice30;
		state.slice142 = state.slice142 & ~state.slice54;
		state.slice100 = state.slice38 & ~state.slice30;
		state.slice100 = state.slice43 ^ state.slice100;
		state.slice100 = state.slice100 & ~state.slice54;
		state.slice100 = state.slice104 ^ state.slice100;
		state.slice100 = state.slice100 & ~state.slice76;
		state.slice100 = state.slice3 ^ state.slice100;
		state.slice100 = state.slice46 | state.slice100;
		state.slice3 = state.slice38 & state.slice126;
		state.slice17 = state.slice3 ^ state.slice17;
		state.slice17 = state.slice56 & state.slice17;
		state.slice3 = state.slice38 & ~state.slice164;
		state.slice3 = state.slice139 ^ state.slice3;
		state.slice104 = state.slice54 | state.slice3;
		state.slice142 = state.slice3 ^ state.slice142;
		state.slice150 = state.slice150 | state.slice38;
		state.slice150 = state.slice87 ^ state.slice150;
		state.slice150 = state.slice150 & ~state.slice132;
		state.slice150 = state.slice88 ^ state.slice150;
		state.slice88 = state.slice38 & state.slice164;
		state.slice88 = state.slice139 ^ state.slice88;
		state.slice27 = state.slice88 ^ state.slice27;
		state.slice27 = state.slice76 | state.slice27;
		state.slice27 = state.slice144 ^ state.slice27;
		state.slice27 = state.slice27 | state.slice46;
		state.slice144 = state.slice38 & state.slice157;
		state.slice144 = state.slice139 ^ state.slice144;
		state.slice65 = state.slice38 & state.slice65;
		state.slice65 = state.slice70 ^ state.slice65;
		state.slice143 = state.slice65 ^ state.slice143;
		state.slice65 = state.slice38 & ~state.slice139;
		state.slice65 = state.slice157 ^ state.slice65;
		state.slice148 = state.slice65 ^ state.slice148;
		state.slice166 = state.slice65 ^ state.slice166;
		state.slice166 = state.slice166 & ~state.slice76;
		state.slice57 = state.slice57 | state.slice38;
		state.slice57 = state.slice70 ^ state.slice57;
		state.slice57 = state.slice132 | state.slice57;
		state.slice57 = state.slice90 ^ state.slice57;
		state.slice57 = state.slice56 & state.slice57;
		state.slice57 = state.slice143 ^ state.slice57;
		state.slice51 = state.slice57 ^ state.slice51;
		// slice57 holds (slice38 & slice30) ^ slice91 just long enough for slice91 to use it. It
		// is then extended with slice54, slice138 and slice76, so the slice91 chain must run
		// before those steps.
		state.slice57 = state.slice38 & state.slice30;
		state.slice57 = state.slice91 ^ state.slice57;
		state.slice91 = state.slice54 & ~state.slice57;
		state.slice91 = state.slice65 ^ state.slice91;
		state.slice91 = state.slice91 & ~state.slice76;
		state.slice91 = state.slice142 ^ state.slice91;
		state.slice91 = state.slice46 | state.slice91;
		state.slice57 = state.slice54 | state.slice57;
		state.slice57 = state.slice138 ^ state.slice57;
		state.slice57 = state.slice76 | state.slice57;
		state.slice57 = state.slice148 ^ state.slice57;
		state.slice57 = state.slice57 & ~state.slice46;
		state.slice148 = state.slice38 & ~state.slice66;
		state.slice148 = state.slice54 | state.slice148;
		state.slice148 = state.slice144 ^ state.slice148;
		state.slice19 = state.slice148 ^ state.slice19;
		state.slice100 = state.slice19 ^ state.slice100;
		// After slice9 is accumulated, slice100 = slice9 ^ slice134 is kept unchanged until the
		// slice115 block XORs it into slice95, after which slice100 is reused.
		state.slice9 = state.slice100 ^ state.slice9;
		state.slice100 = state.slice9 ^ state.slice134;
		state.slice19 = state.slice100 & ~state.slice63;
		// slice148 = slice134 & ~slice9 is read once more, much later, when slice142 is rebuilt in
		// the slice115 block. No step in between writes slice148.
		state.slice148 = state.slice134 & ~state.slice9;
		state.slice144 = state.slice148 & state.slice63;
		state.slice138 = state.slice134 & ~state.slice9;
		// Per bit the pair yields slice9 & ~slice134: with slice9=1 and slice134=1, the AND gives
		// 1 and 1^1=0; with slice134=0 it gives 0 and 1^0=1.
		state.slice142 = state.slice134 & state.slice9;
		state.slice142 = state.slice9 ^ state.slice142;
		state.slice19 = state.slice142 ^ state.slice19;
		state.slice19 = state.slice89 & ~state.slice19;
		state.slice133 = state.slice38 & ~state.slice133;
		state.slice133 = state.slice126 ^ state.slice133;
		state.slice133 = state.slice132 | state.slice133;
		state.slice133 = state.slice146 ^ state.slice133;
		state.slice133 = state.slice56 & ~state.slice133;
		state.slice133 = state.slice150 ^ state.slice133;
		// Accumulates slice55. The next step ANDs it with slice140, which still holds slice81 ^
		// (slice39 & slice31) from the first block, because slice140 is not written in between.
		state.slice55 = state.slice133 ^ state.slice55;
		state.slice140 = state.slice140 & state.slice55;
		state.slice140 = state.slice153 ^ state.slice140;
		state.slice140 = state.slice47 & ~state.slice140;
		state.slice179 = state.slice55 | state.slice179;
		state.slice179 = state.slice153 ^ state.slice179;
		state.slice85 = state.slice179 ^ state.slice85;
		state.slice58 = state.slice58 & ~state.slice55;
		state.slice58 = state.slice147 ^ state.slice58;
		state.slice58 = state.slice47 & state.slice58;
		state.slice179 = state.slice180 & state.slice55;
		state.slice179 = state.slice160 ^ state.slice179;
		state.slice140 = state.slice179 ^ state.slice140;
		state.slice140 = state.slice89 & ~state.slice140;
		state.slice140 = state.slice85 ^ state.slice140;
		state.slice86 = state.slice140 ^ state.slice86;
		state.slice140 = state.slice55 & state.slice147;
		state.slice140 = state.slice63 ^ state.slice140;
		// slice187 still holds slice184 ^ slice39 from the first block. It is rebuilt here and,
		// after the XOR with slice56, stays fixed for the rest of the call and is paired with
		// slice22 and slice14.
		state.slice187 = state.slice55 & ~state.slice187;
		state.slice187 = state.slice8 ^ state.slice187;
		state.slice187 = state.slice47 & ~state.slice187;
		state.slice184 = state.slice184 & state.slice55;
		state.slice184 = state.slice182 ^ state.slice184;
		state.slice184 = state.slice47 & ~state.slice184;
		state.slice184 = state.slice140 ^ state.slice184;
		state.slice140 = state.slice183 & state.slice55;
		state.slice140 = state.slice185 ^ state.slice140;
		state.slice140 = state.slice47 & state.slice140;
		state.slice185 = state.slice55 | state.slice63;
		state.slice185 = state.slice95 ^ state.slice185;
		state.slice182 = state.slice55 & ~state.slice95;
		state.slice182 = state.slice155 ^ state.slice182;
		state.slice182 = state.slice47 & state.slice182;
		state.slice182 = state.slice185 ^ state.slice182;
		state.slice186 = state.slice186 & ~state.slice55;
		state.slice186 = state.slice147 ^ state.slice186;
		state.slice180 = state.slice55 & ~state.slice180;
		state.slice180 = state.slice63 ^ state.slice180;
		state.slice187 = state.slice180 ^ state.slice187;
		state.slice187 = state.slice89 & ~state.slice187;
		state.slice187 = state.slice182 ^ state.slice187;
		// slice56 is still the value the call started with; it is first rewritten in the slice117
		// block.
		state.slice187 = state.slice187 ^ state.slice56;
		state.slice178 = state.slice55 & ~state.slice178;
		state.slice178 = state.slice95 ^ state.slice178;
		state.slice58 = state.slice178 ^ state.slice58;
		state.slice18 = state.slice18 & state.slice55;
		state.slice18 = state.slice48 ^ state.slice18;
		state.slice140 = state.slice18 ^ state.slice140;
		state.slice140 = state.slice89 & ~state.slice140;
		state.slice140 = state.slice184 ^ state.slice140;
		state.slice10 = state.slice140 ^ state.slice10;
		state.slice183 = state.slice183 & state.slice55;
		state.slice183 = state.slice181 ^ state.slice183;
		state.slice183 = state.slice47 & ~state.slice183;
		state.slice183 = state.slice186 ^ state.slice183;
		state.slice183 = state.slice89 & state.slice183;
		state.slice183 = state.slice58 ^ state.slice183;
		// Only update of slice124 in the method. The OR and AND-NOT masks in the slice42 and
		// slice26 gates below therefore see this new word, unlike the earlier chains.
		state.slice124 = state.slice183 ^ state.slice124;
		state.slice96 = state.slice38 & ~state.slice96;
		state.slice96 = state.slice68 ^ state.slice96;
		state.slice96 = state.slice96 & ~state.slice132;
		state.slice68 = state.slice38 & ~state.slice30;
		state.slice68 = state.slice139 ^ state.slice68;
		state.slice68 = state.slice68 & state.slice54;
		state.slice68 = state.slice131 ^ state.slice68;
		state.slice131 = state.slice38 & ~state.slice164;
		state.slice131 = state.slice125 ^ state.slice131;
		state.slice104 = state.slice131 ^ state.slice104;
		state.slice166 = state.slice104 ^ state.slice166;
		state.slice57 = state.slice166 ^ state.slice57;
		// Only update of slice129. The AND-NOT that reduced slice0 at the start used the incoming
		// value; every AND with slice129 in the slice117 block uses this one.
		state.slice129 = state.slice57 ^ state.slice129;
		state.slice125 = state.slice38 & state.slice125;
		state.slice125 = state.slice30 ^ state.slice125;
		state.slice125 = state.slice54 | state.slice125;
		state.slice125 = state.slice3 ^ state.slice125;
		state.slice125 = state.slice125 & ~state.slice76;
		state.slice125 = state.slice68 ^ state.slice125;
		state.slice91 = state.slice125 ^ state.slice91;
		state.slice121 = state.slice91 ^ state.slice121;
		state.slice91 = state.slice121 | state.slice33;
		state.slice125 = state.slice154 & ~state.slice121;
		state.slice66 = state.slice38 & ~state.slice66;
		state.slice66 = state.slice127 ^ state.slice66;
		state.slice128 = state.slice66 ^ state.slice128;
		state.slice128 = state.slice76 | state.slice128;
		state.slice128 = state.slice111 ^ state.slice128;
		state.slice27 = state.slice128 ^ state.slice27;
		// Accumulates slice61 and pairs it with slice7, slice37, slice31 and slice15, using the
		// combinations prepared after slice7. slice137 is read several times here before it is
		// replaced by a slice38 and slice30 term.
		state.slice61 = state.slice27 ^ state.slice61;
		state.slice27 = state.slice61 & ~state.slice7;
		state.slice128 = state.slice61 & state.slice7;
		state.slice128 = state.slice37 ^ state.slice128;
		state.slice111 = state.slice61 & state.slice137;
		state.slice66 = state.slice61 & state.slice7;
		state.slice66 = state.slice141 ^ state.slice66;
		state.slice127 = state.slice31 & ~state.slice61;
		state.slice68 = state.slice61 & ~state.slice15;
		state.slice3 = state.slice61 & state.slice78;
		state.slice3 = state.slice137 ^ state.slice3;
		state.slice57 = state.slice61 & ~state.slice7;
		state.slice57 = state.slice137 ^ state.slice57;
		state.slice166 = state.slice61 & ~state.slice37;
		state.slice166 = state.slice141 ^ state.slice166;
		state.slice104 = state.slice52 ^ state.slice61;
		// slice131 = slice61 | slice31 gives slice139 = slice61 & ~slice31, and slice186 = slice61
		// & slice31 gives slice181 = slice31 & ~slice61. Per bit, with slice61=1 and slice31=0:
		// slice131=1, slice139=1, slice186=0 and slice181=0.
		state.slice131 = state.slice61 | state.slice31;
		state.slice139 = state.slice131 & ~state.slice31;
		state.slice183 = state.slice15 | state.slice131;
		state.slice58 = state.slice131 & ~state.slice15;
		state.slice186 = state.slice61 & state.slice31;
		state.slice181 = state.slice31 & ~state.slice186;
		state.slice140 = state.slice181 & ~state.slice15;
		state.slice184 = state.slice15 | state.slice181;
		state.slice18 = state.slice141 ^ state.slice61;
		state.slice48 = state.slice61 & state.slice7;
		state.slice178 = state.slice61 ^ state.slice31;
		state.slice95 = state.slice61 & ~state.slice137;
		state.slice95 = state.slice7 ^ state.slice95;
		state.slice52 = state.slice61 & ~state.slice52;
		state.slice52 = state.slice37 ^ state.slice52;
		state.slice182 = state.slice61 & state.slice78;
		state.slice182 = state.slice7 ^ state.slice182;
		state.slice180 = state.slice61 & ~state.slice31;
		state.slice180 = state.slice180 & ~state.slice15;
		state.slice147 = state.slice61 & state.slice165;
		state.slice147 = state.slice137 ^ state.slice147;
		state.slice185 = state.slice61 & state.slice7;
		state.slice185 = state.slice137 ^ state.slice185;
		state.slice137 = state.slice38 & ~state.slice30;
		state.slice137 = state.slice113 ^ state.slice137;
		state.slice96 = state.slice137 ^ state.slice96;
		state.slice17 = state.slice96 ^ state.slice17;
		// Accumulates slice29. The following chains mask with slice53 and slice45 and fold their
		// results into slice2, slice159, slice4 and slice22.
		state.slice29 = state.slice17 ^ state.slice29;
		state.slice17 = state.slice29 & ~state.slice7;
		state.slice17 = state.slice128 ^ state.slice17;
		state.slice182 = state.slice182 & ~state.slice29;
		state.slice182 = state.slice18 ^ state.slice182;
		state.slice18 = state.slice111 & ~state.slice29;
		state.slice18 = state.slice37 ^ state.slice18;
		state.slice18 = state.slice18 & ~state.slice53;
		state.slice147 = state.slice147 & ~state.slice29;
		state.slice147 = state.slice48 ^ state.slice147;
		state.slice141 = state.slice141 | state.slice29;
		state.slice141 = state.slice66 ^ state.slice141;
		state.slice141 = state.slice141 & ~state.slice53;
		state.slice66 = state.slice185 & ~state.slice29;
		state.slice66 = state.slice78 ^ state.slice66;
		state.slice66 = state.slice66 & ~state.slice53;
		state.slice78 = state.slice165 & ~state.slice29;
		state.slice78 = state.slice185 ^ state.slice78;
		state.slice78 = state.slice78 & ~state.slice53;
		state.slice78 = state.slice147 ^ state.slice78;
		state.slice78 = state.slice45 & ~state.slice78;
		state.slice147 = state.slice29 & ~state.slice7;
		state.slice147 = state.slice165 ^ state.slice147;
		state.slice165 = state.slice3 & ~state.slice29;
		state.slice165 = state.slice52 ^ state.slice165;
		state.slice66 = state.slice165 ^ state.slice66;
		state.slice66 = state.slice45 & ~state.slice66;
		state.slice165 = state.slice21 & ~state.slice29;
		state.slice52 = state.slice29 | state.slice104;
		state.slice52 = state.slice52 & ~state.slice53;
		state.slice166 = state.slice166 | state.slice29;
		state.slice166 = state.slice57 ^ state.slice166;
		state.slice166 = state.slice53 | state.slice166;
		state.slice166 = state.slice17 ^ state.slice166;
		state.slice78 = state.slice166 ^ state.slice78;
		state.slice2 = state.slice78 ^ state.slice2;
		state.slice78 = state.slice29 & state.slice27;
		state.slice78 = state.slice78 & ~state.slice53;
		state.slice78 = state.slice147 ^ state.slice78;
		state.slice78 = state.slice45 & ~state.slice78;
		state.slice147 = state.slice95 & ~state.slice29;
		state.slice147 = state.slice128 ^ state.slice147;
		state.slice52 = state.slice147 ^ state.slice52;
		state.slice66 = state.slice52 ^ state.slice66;
		state.slice159 = state.slice66 ^ state.slice159;
		state.slice111 = state.slice29 & ~state.slice111;
		state.slice111 = state.slice95 ^ state.slice111;
		state.slice18 = state.slice111 ^ state.slice18;
		state.slice104 = state.slice29 & ~state.slice104;
		state.slice104 = state.slice128 ^ state.slice104;
		state.slice141 = state.slice104 ^ state.slice141;
		state.slice141 = state.slice45 & ~state.slice141;
		state.slice141 = state.slice18 ^ state.slice141;
		state.slice4 = state.slice141 ^ state.slice4;
		state.slice27 = state.slice29 & state.slice27;
		state.slice27 = state.slice3 ^ state.slice27;
		state.slice27 = state.slice53 | state.slice27;
		state.slice27 = state.slice182 ^ state.slice27;
		state.slice78 = state.slice27 ^ state.slice78;
		state.slice22 = state.slice78 ^ state.slice22;
		// The updated slice22 and the fixed slice187 are expanded into combinations that the
		// slice14 block reuses. Per bit, with slice187=1 and slice22=0: slice78=1, slice27=1,
		// slice182=1, slice3=1, slice141=0, slice18=0 and slice104=0.
		state.slice78 = state.slice187 | state.slice22;
		state.slice27 = state.slice187 ^ state.slice22;
		state.slice182 = state.slice187 & ~state.slice22;
		state.slice3 = state.slice182 | state.slice22;
		state.slice141 = state.slice22 & ~state.slice187;
		state.slice18 = state.slice22 & ~state.slice141;
		state.slice104 = state.slice22 & state.slice187;
		// slice0 is still the reduced value from the first steps; this is its last read before it
		// is rewritten below.
		state.slice71 = state.slice0 ^ state.slice71;
		state.slice114 = state.slice71 ^ state.slice114;
		state.slice114 = state.slice117 & ~state.slice114;
		state.slice114 = state.slice94 ^ state.slice114;
		state.slice102 = state.slice114 ^ state.slice102;
		// Accumulates slice44. The block combines it with slice132, slice122, slice56, slice36 and
		// slice108, and slice102 and slice111 are overwritten several times as scratch, so the
		// statements cannot be reordered.
		state.slice44 = state.slice102 ^ state.slice44;
		state.slice102 = state.slice44 & ~state.slice132;
		state.slice114 = state.slice102 & ~state.slice122;
		state.slice102 = state.slice102 & ~state.slice122;
		state.slice94 = state.slice132 | state.slice44;
		state.slice71 = state.slice122 | state.slice94;
		state.slice71 = state.slice94 ^ state.slice71;
		state.slice82 = state.slice71 ^ state.slice82;
		state.slice82 = state.slice36 | state.slice82;
		state.slice71 = state.slice94 & ~state.slice132;
		state.slice71 = state.slice122 | state.slice71;
		state.slice102 = state.slice94 ^ state.slice102;
		state.slice102 = state.slice56 & ~state.slice102;
		state.slice102 = state.slice132 ^ state.slice102;
		state.slice162 = state.slice102 ^ state.slice162;
		state.slice162 = state.slice108 | state.slice162;
		state.slice102 = state.slice132 & ~state.slice44;
		state.slice99 = state.slice102 ^ state.slice99;
		state.slice99 = state.slice56 & state.slice99;
		state.slice82 = state.slice99 ^ state.slice82;
		state.slice82 = state.slice82 & ~state.slice108;
		state.slice99 = state.slice102 & ~state.slice122;
		state.slice99 = state.slice99 & ~state.slice56;
		state.slice99 = state.slice36 | state.slice99;
		state.slice102 = state.slice102 & ~state.slice122;
		state.slice102 = state.slice94 ^ state.slice102;
		state.slice101 = state.slice102 ^ state.slice101;
		state.slice101 = state.slice36 | state.slice101;
		// slice102 = slice44 ^ slice132, and slice0 takes slice94 ^ (slice122 | slice102). This
		// ends the life of the reduced slice0 from the start of the call.
		state.slice102 = state.slice44 ^ state.slice132;
		state.slice0 = state.slice122 | state.slice102;
		state.slice0 = state.slice94 ^ state.slice0;
		state.slice128 = state.slice56 & ~state.slice0;
		state.slice114 = state.slice102 ^ state.slice114;
		state.slice114 = state.slice56 | state.slice114;
		state.slice111 = state.slice44 & state.slice132;
		state.slice72 = state.slice111 ^ state.slice72;
		state.slice72 = state.slice36 | state.slice72;
		state.slice95 = state.slice111 & ~state.slice122;
		state.slice95 = state.slice94 ^ state.slice95;
		state.slice95 = state.slice36 | state.slice95;
		state.slice66 = state.slice122 | state.slice111;
		state.slice66 = state.slice111 ^ state.slice66;
		state.slice163 = state.slice66 ^ state.slice163;
		state.slice163 = state.slice36 | state.slice163;
		state.slice66 = state.slice111 & state.slice56;
		state.slice52 = state.slice122 | state.slice111;
		state.slice52 = state.slice102 ^ state.slice52;
		state.slice66 = state.slice52 ^ state.slice66;
		state.slice99 = state.slice66 ^ state.slice99;
		state.slice66 = state.slice132 & ~state.slice111;
		state.slice52 = state.slice122 | state.slice66;
		state.slice52 = state.slice56 & ~state.slice52;
		state.slice147 = state.slice122 | state.slice66;
		state.slice147 = state.slice94 ^ state.slice147;
		state.slice52 = state.slice147 ^ state.slice52;
		state.slice95 = state.slice52 ^ state.slice95;
		state.slice95 = state.slice95 & ~state.slice108;
		state.slice71 = state.slice66 ^ state.slice71;
		state.slice156 = state.slice71 ^ state.slice156;
		state.slice72 = state.slice156 ^ state.slice72;
		state.slice162 = state.slice72 ^ state.slice162;
		// Accumulates slice23 and pairs it with the slice61 and slice31 values from the slice61
		// block, such as slice131, slice139, slice186 and slice178, before those fields are
		// reused.
		state.slice23 = state.slice162 ^ state.slice23;
		state.slice162 = state.slice139 ^ state.slice23;
		state.slice72 = state.slice15 | state.slice162;
		state.slice156 = state.slice162 & state.slice15;
		state.slice156 = state.slice162 ^ state.slice156;
		state.slice156 = state.slice7 & ~state.slice156;
		state.slice162 = state.slice23 & ~state.slice186;
		state.slice162 = state.slice131 ^ state.slice162;
		state.slice68 = state.slice162 ^ state.slice68;
		state.slice68 = state.slice7 & ~state.slice68;
		state.slice66 = state.slice23 & state.slice178;
		state.slice66 = state.slice131 ^ state.slice66;
		state.slice66 = state.slice15 | state.slice66;
		state.slice52 = state.slice23 & ~state.slice131;
		state.slice52 = state.slice127 ^ state.slice52;
		state.slice72 = state.slice52 ^ state.slice72;
		state.slice72 = state.slice7 & ~state.slice72;
		state.slice52 = state.slice23 & state.slice61;
		state.slice66 = state.slice52 ^ state.slice66;
		state.slice72 = state.slice66 ^ state.slice72;
		state.slice72 = state.slice39 & state.slice72;
		state.slice66 = state.slice23 & ~state.slice186;
		state.slice66 = state.slice127 ^ state.slice66;
		state.slice180 = state.slice66 ^ state.slice180;
		state.slice68 = state.slice180 ^ state.slice68;
		state.slice68 = state.slice39 & state.slice68;
		state.slice180 = state.slice23 & state.slice61;
		state.slice180 = state.slice31 ^ state.slice180;
		state.slice140 = state.slice180 ^ state.slice140;
		state.slice140 = state.slice7 & state.slice140;
		state.slice180 = state.slice23 & ~state.slice131;
		state.slice180 = state.slice139 ^ state.slice180;
		state.slice140 = state.slice180 ^ state.slice140;
		state.slice140 = state.slice39 & ~state.slice140;
		state.slice178 = state.slice23 & ~state.slice178;
		state.slice178 = state.slice186 ^ state.slice178;
		state.slice58 = state.slice178 ^ state.slice58;
		state.slice178 = state.slice23 & state.slice131;
		state.slice178 = state.slice181 ^ state.slice178;
		state.slice184 = state.slice178 ^ state.slice184;
		state.slice184 = state.slice7 & state.slice184;
		// Folds in slice83, which has held slice15 | slice31 since the first block, then slice81.
		// The last XOR with the incoming slice122 leaves slice140, which is not read again in this
		// method.
		state.slice83 = state.slice178 ^ state.slice83;
		state.slice81 = state.slice83 ^ state.slice81;
		state.slice140 = state.slice81 ^ state.slice140;
		state.slice140 = state.slice140 ^ state.slice122;
		state.slice81 = state.slice23 & state.slice61;
		state.slice81 = state.slice61 ^ state.slice81;
		state.slice81 = state.slice81 & state.slice15;
		state.slice81 = state.slice7 & ~state.slice81;
		state.slice81 = state.slice58 ^ state.slice81;
		state.slice58 = state.slice23 & ~state.slice131;
		state.slice58 = state.slice131 ^ state.slice58;
		state.slice183 = state.slice58 ^ state.slice183;
		state.slice183 = state.slice7 & state.slice183;
		state.slice183 = state.slice39 & ~state.slice183;
		state.slice183 = state.slice81 ^ state.slice183;
		// Accumulates slice32. (slice159 | slice32) ^ slice32 equals slice159 & ~slice32: per bit,
		// with slice159=1 and slice32=0 it gives 1; with both set, 1^1=0.
		state.slice32 = state.slice183 ^ state.slice32;
		state.slice183 = state.slice32 & ~state.slice159;
		state.slice81 = state.slice32 & ~state.slice159;
		state.slice58 = state.slice32 & ~state.slice159;
		state.slice131 = state.slice159 | state.slice32;
		state.slice131 = state.slice32 ^ state.slice131;
		state.slice83 = state.slice159 | state.slice32;
		state.slice178 = state.slice23 & ~state.slice61;
		state.slice178 = state.slice139 ^ state.slice178;
		state.slice139 = state.slice178 ^ state.slice15;
		state.slice184 = state.slice139 ^ state.slice184;
		state.slice68 = state.slice184 ^ state.slice68;
		// Accumulates slice50 and derives its combinations with slice4. Per bit, with slice50=1
		// and slice4=0: slice68=1, slice184=0, slice139=1, slice181=0, slice186=0, slice180=1 and
		// slice66=1. The slice26 block reads these.
		state.slice50 = state.slice68 ^ state.slice50;
		state.slice68 = state.slice4 | state.slice50;
		state.slice184 = state.slice50 & state.slice4;
		state.slice139 = state.slice50 ^ state.slice4;
		state.slice181 = state.slice4 & ~state.slice50;
		state.slice186 = state.slice4 & ~state.slice181;
		state.slice180 = state.slice50 & ~state.slice4;
		state.slice66 = state.slice4 | state.slice180;
		state.slice178 = state.slice15 | state.slice178;
		state.slice178 = state.slice162 ^ state.slice178;
		state.slice156 = state.slice178 ^ state.slice156;
		state.slice72 = state.slice156 ^ state.slice72;
		state.slice54 = state.slice72 ^ state.slice54;
		state.slice71 = state.slice56 | state.slice71;
		state.slice71 = state.slice0 ^ state.slice71;
		state.slice71 = state.slice71 & ~state.slice36;
		state.slice111 = state.slice56 | state.slice111;
		state.slice163 = state.slice111 ^ state.slice163;
		state.slice163 = state.slice108 | state.slice163;
		state.slice163 = state.slice99 ^ state.slice163;
		// Accumulates slice117, which drives the following gates together with slice134, slice11,
		// slice161, slice41, slice129 and slice112, and feeds the later updates of slice42,
		// slice38, slice76 and slice24.
		state.slice117 = state.slice163 ^ state.slice117;
		state.slice163 = state.slice117 & ~state.slice134;
		state.slice99 = state.slice163 & ~state.slice11;
		state.slice99 = state.slice117 ^ state.slice99;
		state.slice111 = state.slice161 | state.slice99;
		state.slice111 = state.slice117 ^ state.slice111;
		state.slice111 = state.slice41 | state.slice111;
		state.slice56 = state.slice163 & ~state.slice161;
		state.slice0 = state.slice163 & ~state.slice161;
		state.slice158 = state.slice117 & ~state.slice158;
		state.slice158 = state.slice1 ^ state.slice158;
		state.slice1 = state.slice129 & state.slice158;
		state.slice72 = state.slice117 | state.slice67;
		state.slice72 = state.slice72 & ~state.slice129;
		state.slice72 = state.slice158 ^ state.slice72;
		state.slice158 = state.slice134 & ~state.slice117;
		state.slice156 = state.slice158 & ~state.slice11;
		state.slice178 = state.slice156 & ~state.slice161;
		state.slice156 = state.slice161 | state.slice156;
		state.slice130 = state.slice117 | state.slice130;
		state.slice130 = state.slice64 ^ state.slice130;
		state.slice1 = state.slice130 ^ state.slice1;
		state.slice130 = state.slice134 | state.slice117;
		state.slice162 = state.slice11 | state.slice130;
		state.slice127 = state.slice161 | state.slice130;
		state.slice127 = state.slice130 ^ state.slice127;
		state.slice52 = state.slice130 & ~state.slice11;
		state.slice52 = state.slice134 ^ state.slice52;
		state.slice0 = state.slice52 ^ state.slice0;
		state.slice0 = state.slice41 | state.slice0;
		state.slice52 = state.slice130 & ~state.slice11;
		state.slice147 = state.slice130 & ~state.slice11;
		state.slice94 = state.slice130 & ~state.slice117;
		state.slice166 = state.slice11 | state.slice94;
		state.slice166 = state.slice163 ^ state.slice166;
		state.slice17 = state.slice130 & ~state.slice11;
		state.slice17 = state.slice161 | state.slice17;
		state.slice168 = state.slice117 & state.slice168;
		state.slice168 = state.slice129 & ~state.slice168;
		state.slice57 = state.slice134 & state.slice117;
		state.slice185 = state.slice57 & ~state.slice11;
		state.slice185 = state.slice117 ^ state.slice185;
		state.slice48 = state.slice161 | state.slice185;
		state.slice185 = state.slice185 & state.slice161;
		state.slice185 = state.slice117 ^ state.slice185;
		state.slice185 = state.slice41 | state.slice185;
		state.slice96 = state.slice117 & ~state.slice57;
		state.slice137 = state.slice11 | state.slice96;
		state.slice137 = state.slice130 ^ state.slice137;
		state.slice156 = state.slice137 ^ state.slice156;
		state.slice111 = state.slice156 ^ state.slice111;
		state.slice147 = state.slice96 ^ state.slice147;
		state.slice73 = state.slice147 ^ state.slice73;
		state.slice73 = state.slice73 & ~state.slice41;
		state.slice73 = state.slice127 ^ state.slice73;
		state.slice73 = state.slice112 & ~state.slice73;
		state.slice178 = state.slice57 ^ state.slice178;
		state.slice127 = state.slice57 & ~state.slice11;
		state.slice127 = state.slice158 ^ state.slice127;
		state.slice158 = state.slice11 | state.slice117;
		state.slice158 = state.slice130 ^ state.slice158;
		state.slice158 = state.slice161 & ~state.slice158;
		state.slice158 = state.slice117 ^ state.slice158;
		state.slice158 = state.slice158 & ~state.slice41;
		// Self-referential AND-NOT on slice6. The result waits, with no write in between, until it
		// is XORed into slice119 further down.
		state.slice6 = state.slice6 & ~state.slice117;
		state.slice74 = state.slice117 & state.slice74;
		state.slice74 = state.slice98 ^ state.slice74;
		state.slice74 = state.slice129 & state.slice74;
		state.slice74 = state.slice176 ^ state.slice74;
		state.slice74 = state.slice161 | state.slice74;
		state.slice74 = state.slice1 ^ state.slice74;
		// Second update of slice42. slice74 and slice1 are set from it at once and are not touched
		// again until the last two statements of the method combine them.
		state.slice42 = state.slice74 ^ state.slice42;
		state.slice74 = state.slice42 & ~state.slice186;
		state.slice74 = state.slice50 ^ state.slice74;
		state.slice74 = state.slice124 | state.slice74;
		state.slice1 = state.slice42 & ~state.slice180;
		// slice176 = slice134 ^ slice117 is written only here and is read by the slice98,
		// slice162, slice182 and slice52 steps that follow.
		state.slice176 = state.slice134 ^ state.slice117;
		state.slice98 = state.slice176 & ~state.slice11;
		state.slice98 = state.slice57 ^ state.slice98;
		state.slice48 = state.slice98 ^ state.slice48;
		state.slice185 = state.slice48 ^ state.slice185;
		state.slice162 = state.slice176 ^ state.slice162;
		state.slice17 = state.slice162 ^ state.slice17;
		state.slice0 = state.slice17 ^ state.slice0;
		state.slice73 = state.slice0 ^ state.slice73;
		// Accumulates slice14 and uses it to choose, at each bit, between combinations of slice187
		// and slice22 built earlier. For example slice3 becomes slice104 ^ (slice14 & slice3).
		state.slice14 = state.slice73 ^ state.slice14;
		state.slice73 = state.slice14 & state.slice187;
		state.slice73 = state.slice187 ^ state.slice73;
		state.slice0 = state.slice78 ^ state.slice14;
		state.slice17 = state.slice14 & state.slice187;
		state.slice17 = state.slice22 ^ state.slice17;
		state.slice162 = state.slice14 & state.slice141;
		state.slice48 = state.slice14 & ~state.slice187;
		state.slice48 = state.slice187 ^ state.slice48;
		state.slice98 = state.slice14 & state.slice22;
		state.slice98 = state.slice141 ^ state.slice98;
		state.slice57 = state.slice14 & state.slice182;
		state.slice57 = state.slice3 ^ state.slice57;
		state.slice3 = state.slice14 & state.slice3;
		state.slice3 = state.slice104 ^ state.slice3;
		state.slice130 = state.slice14 & ~state.slice27;
		state.slice130 = state.slice141 ^ state.slice130;
		state.slice147 = state.slice14 & ~state.slice187;
		state.slice147 = state.slice22 ^ state.slice147;
		state.slice96 = state.slice14 & ~state.slice187;
		state.slice96 = state.slice182 ^ state.slice96;
		state.slice156 = state.slice14 & state.slice27;
		state.slice156 = state.slice27 ^ state.slice156;
		state.slice137 = state.slice14 & ~state.slice78;
		state.slice137 = state.slice104 ^ state.slice137;
		state.slice104 = state.slice14 & state.slice187;
		state.slice104 = state.slice182 ^ state.slice104;
		// slice182 is reused only after its last read in the slice14 selections above; moving this
		// statement up would change those selections.
		state.slice182 = state.slice176 & ~state.slice11;
		state.slice182 = state.slice163 ^ state.slice182;
		state.slice56 = state.slice182 ^ state.slice56;
		state.slice56 = state.slice56 & ~state.slice41;
		state.slice56 = state.slice112 & ~state.slice56;
		state.slice182 = state.slice161 | state.slice176;
		state.slice182 = state.slice99 ^ state.slice182;
		state.slice182 = state.slice182 & ~state.slice41;
		state.slice182 = state.slice178 ^ state.slice182;
		state.slice182 = state.slice112 & state.slice182;
		state.slice182 = state.slice111 ^ state.slice182;
		state.slice105 = state.slice182 ^ state.slice105;
		state.slice52 = state.slice176 ^ state.slice52;
		state.slice52 = state.slice161 | state.slice52;
		state.slice52 = state.slice166 ^ state.slice52;
		state.slice158 = state.slice52 ^ state.slice158;
		state.slice56 = state.slice158 ^ state.slice56;
		state.slice36 = state.slice56 ^ state.slice36;
		state.slice172 = state.slice172 & ~state.slice117;
		state.slice93 = state.slice117 & state.slice93;
		state.slice93 = state.slice129 & state.slice93;
		state.slice119 = state.slice117 & ~state.slice119;
		state.slice119 = state.slice177 ^ state.slice119;
		state.slice119 = state.slice129 & state.slice119;
		state.slice119 = state.slice6 ^ state.slice119;
		state.slice119 = state.slice161 | state.slice119;
		state.slice173 = state.slice117 & state.slice173;
		state.slice173 = state.slice97 ^ state.slice173;
		state.slice173 = state.slice129 & state.slice173;
		state.slice173 = state.slice172 ^ state.slice173;
		state.slice173 = state.slice161 | state.slice173;
		state.slice173 = state.slice72 ^ state.slice173;
		state.slice38 = state.slice173 ^ state.slice38;
		state.slice173 = state.slice161 | state.slice117;
		state.slice173 = state.slice127 ^ state.slice173;
		state.slice173 = state.slice41 | state.slice173;
		state.slice174 = state.slice117 & ~state.slice174;
		state.slice174 = state.slice60 ^ state.slice174;
		state.slice60 = state.slice11 | state.slice117;
		state.slice60 = state.slice161 | state.slice60;
		state.slice60 = state.slice94 ^ state.slice60;
		state.slice173 = state.slice60 ^ state.slice173;
		state.slice173 = state.slice112 & ~state.slice173;
		state.slice173 = state.slice185 ^ state.slice173;
		// Accumulates slice76 and combines it with slice32 and slice159 into masks that the
		// slice24 block reads. slice6 is replaced here after its last use in the slice119 chain.
		state.slice76 = state.slice173 ^ state.slice76;
		state.slice173 = state.slice32 | state.slice76;
		state.slice185 = state.slice159 | state.slice173;
		state.slice173 = state.slice159 | state.slice173;
		state.slice173 = state.slice76 ^ state.slice173;
		state.slice60 = state.slice76 ^ state.slice32;
		state.slice94 = state.slice159 | state.slice60;
		state.slice127 = state.slice60 & ~state.slice159;
		state.slice72 = state.slice60 ^ state.slice159;
		state.slice172 = state.slice32 & ~state.slice76;
		state.slice97 = state.slice32 & ~state.slice172;
		state.slice97 = state.slice159 | state.slice97;
		state.slice97 = state.slice172 ^ state.slice97;
		state.slice183 = state.slice172 ^ state.slice183;
		state.slice127 = state.slice172 ^ state.slice127;
		state.slice6 = state.slice76 & state.slice32;
		state.slice6 = state.slice6 ^ state.slice159;
		state.slice177 = state.slice76 & ~state.slice32;
		state.slice56 = state.slice32 | state.slice177;
		state.slice94 = state.slice56 ^ state.slice94;
		state.slice56 = state.slice56 & ~state.slice159;
		state.slice56 = state.slice76 ^ state.slice56;
		state.slice158 = state.slice159 | state.slice177;
		state.slice158 = state.slice60 ^ state.slice158;
		state.slice60 = state.slice177 & ~state.slice159;
		state.slice58 = state.slice177 ^ state.slice58;
		state.slice171 = state.slice117 & ~state.slice171;
		state.slice171 = state.slice154 ^ state.slice171;
		state.slice171 = state.slice129 & ~state.slice171;
		state.slice171 = state.slice174 ^ state.slice171;
		state.slice119 = state.slice171 ^ state.slice119;
		// Only update of slice24. The following chains mask with slice86 and mix the slice76 and
		// slice32 combinations into slice119, slice131, slice83, slice172, slice173, slice58 and
		// slice6.
		state.slice24 = state.slice119 ^ state.slice24;
		state.slice173 = state.slice173 & ~state.slice24;
		state.slice173 = state.slice72 ^ state.slice173;
		state.slice119 = state.slice131 & state.slice24;
		state.slice119 = state.slice83 ^ state.slice119;
		state.slice119 = state.slice86 & ~state.slice119;
		state.slice56 = state.slice24 | state.slice56;
		state.slice81 = state.slice24 & ~state.slice81;
		state.slice81 = state.slice94 ^ state.slice81;
		state.slice131 = state.slice131 & state.slice24;
		state.slice131 = state.slice185 ^ state.slice131;
		state.slice119 = state.slice131 ^ state.slice119;
		state.slice131 = state.slice172 & ~state.slice24;
		state.slice131 = state.slice172 ^ state.slice131;
		state.slice131 = state.slice86 & ~state.slice131;
		state.slice131 = state.slice81 ^ state.slice131;
		state.slice158 = state.slice24 & ~state.slice158;
		state.slice158 = state.slice72 ^ state.slice158;
		state.slice83 = state.slice24 & ~state.slice83;
		state.slice83 = state.slice127 ^ state.slice83;
		state.slice83 = state.slice86 & ~state.slice83;
		state.slice83 = state.slice56 ^ state.slice83;
		state.slice172 = state.slice24 & ~state.slice172;
		state.slice172 = state.slice76 ^ state.slice172;
		state.slice172 = state.slice86 & ~state.slice172;
		state.slice172 = state.slice173 ^ state.slice172;
		state.slice97 = state.slice97 ^ state.slice24;
		state.slice173 = state.slice24 & ~state.slice6;
		state.slice173 = state.slice76 ^ state.slice173;
		state.slice173 = state.slice173 & state.slice86;
		state.slice173 = state.slice97 ^ state.slice173;
		state.slice6 = state.slice24 | state.slice6;
		state.slice6 = state.slice72 ^ state.slice6;
		state.slice6 = state.slice86 & ~state.slice6;
		state.slice72 = state.slice32 | state.slice24;
		state.slice58 = state.slice58 & state.slice24;
		state.slice58 = state.slice183 ^ state.slice58;
		state.slice58 = state.slice86 & ~state.slice58;
		state.slice58 = state.slice158 ^ state.slice58;
		state.slice158 = state.slice24 & ~state.slice32;
		state.slice60 = state.slice60 & state.slice24;
		state.slice60 = state.slice32 ^ state.slice60;
		state.slice6 = state.slice60 ^ state.slice6;
		state.slice60 = state.slice24 & ~state.slice32;
		state.slice175 = state.slice117 & state.slice175;
		state.slice175 = state.slice136 ^ state.slice175;
		state.slice93 = state.slice175 ^ state.slice93;
		state.slice93 = state.slice93 & ~state.slice161;
		state.slice64 = state.slice117 & ~state.slice64;
		state.slice64 = state.slice167 ^ state.slice64;
		state.slice168 = state.slice64 ^ state.slice168;
		state.slice93 = state.slice168 ^ state.slice93;
		// slice44 is read here with the value from the slice44 block; it is overwritten in the
		// slice115 block.
		state.slice93 = state.slice93 ^ state.slice44;
		state.slice122 = state.slice44 & ~state.slice122;
		state.slice122 = state.slice102 ^ state.slice122;
		state.slice114 = state.slice122 ^ state.slice114;
		state.slice71 = state.slice114 ^ state.slice71;
		state.slice95 = state.slice71 ^ state.slice95;
		// Accumulates slice115 and combines it with slice9, slice134, slice63, slice89 and
		// slice112, reading the long-held slice100 and slice148 values before they are reused.
		state.slice115 = state.slice95 ^ state.slice115;
		state.slice95 = state.slice9 & ~state.slice115;
		state.slice71 = state.slice134 & state.slice95;
		state.slice114 = state.slice115 & state.slice9;
		state.slice102 = state.slice134 & state.slice114;
		state.slice102 = state.slice95 ^ state.slice102;
		state.slice102 = state.slice63 | state.slice102;
		// slice95 becomes ((slice134 & ~(slice9 | slice115)) & slice63) ^ slice100, with slice100
		// still slice9 ^ slice134. Per bit, with slice9=0, slice115=0, slice134=1 and slice63=1:
		// the masked term is 1 and slice100 is 1, so slice95 = 0.
		state.slice95 = state.slice9 | state.slice115;
		state.slice95 = state.slice134 & ~state.slice95;
		state.slice95 = state.slice95 & state.slice63;
		state.slice95 = state.slice100 ^ state.slice95;
		state.slice100 = state.slice115 & ~state.slice9;
		state.slice44 = state.slice134 & state.slice100;
		state.slice44 = state.slice100 ^ state.slice44;
		state.slice44 = state.slice44 & state.slice63;
		state.slice71 = state.slice100 ^ state.slice71;
		state.slice168 = state.slice63 | state.slice71;
		state.slice71 = state.slice71 & state.slice63;
		state.slice100 = state.slice9 | state.slice100;
		state.slice64 = state.slice134 & state.slice100;
		state.slice64 = state.slice114 ^ state.slice64;
		state.slice71 = state.slice64 ^ state.slice71;
		state.slice100 = state.slice100 ^ state.slice134;
		state.slice100 = state.slice63 & state.slice100;
		state.slice100 = state.slice142 ^ state.slice100;
		state.slice100 = state.slice89 & ~state.slice100;
		state.slice142 = state.slice115 & ~state.slice63;
		state.slice142 = state.slice148 ^ state.slice142;
		state.slice142 = state.slice89 & ~state.slice142;
		state.slice142 = state.slice71 ^ state.slice142;
		state.slice142 = state.slice142 & ~state.slice112;
		state.slice71 = state.slice115 ^ state.slice9;
		state.slice144 = state.slice71 ^ state.slice144;
		state.slice144 = state.slice89 & state.slice144;
		state.slice144 = state.slice95 ^ state.slice144;
		state.slice95 = state.slice134 & ~state.slice71;
		state.slice95 = state.slice9 ^ state.slice95;
		state.slice148 = state.slice63 | state.slice95;
		state.slice95 = state.slice63 | state.slice95;
		state.slice64 = state.slice134 & ~state.slice71;
		state.slice64 = state.slice115 ^ state.slice64;
		state.slice95 = state.slice64 ^ state.slice95;
		state.slice95 = state.slice89 & ~state.slice95;
		state.slice95 = state.slice168 ^ state.slice95;
		state.slice95 = state.slice95 & ~state.slice112;
		state.slice168 = state.slice134 & ~state.slice71;
		state.slice168 = state.slice63 | state.slice168;
		state.slice114 = state.slice134 & ~state.slice115;
		state.slice114 = state.slice71 ^ state.slice114;
		state.slice114 = state.slice114 ^ state.slice63;
		state.slice138 = state.slice115 ^ state.slice138;
		state.slice102 = state.slice138 ^ state.slice102;
		state.slice19 = state.slice102 ^ state.slice19;
		state.slice95 = state.slice19 ^ state.slice95;
		// Accumulates slice30 and clears the matching bits of slice17, which holds the value built
		// in the slice14 block.
		state.slice30 = state.slice95 ^ state.slice30;
		state.slice17 = state.slice17 & ~state.slice30;
		state.slice95 = state.slice89 & state.slice138;
		state.slice95 = state.slice114 ^ state.slice95;
		state.slice142 = state.slice95 ^ state.slice142;
		// Accumulates slice40 and derives many combinations of slice40, slice24 and slice32.
		// slice114, slice56 and slice127 are scratch whose values are reused within this group.
		state.slice40 = state.slice142 ^ state.slice40;
		state.slice142 = state.slice40 ^ state.slice24;
		state.slice95 = state.slice32 | state.slice40;
		state.slice95 = state.slice142 ^ state.slice95;
		state.slice114 = state.slice40 & ~state.slice24;
		state.slice19 = state.slice114 & ~state.slice32;
		state.slice102 = state.slice114 & ~state.slice32;
		state.slice167 = state.slice24 | state.slice114;
		state.slice175 = state.slice167 & ~state.slice32;
		state.slice136 = state.slice167 & ~state.slice32;
		state.slice136 = state.slice24 ^ state.slice136;
		state.slice60 = state.slice114 ^ state.slice60;
		state.slice183 = state.slice114 & ~state.slice32;
		state.slice183 = state.slice24 ^ state.slice183;
		state.slice97 = state.slice40 | state.slice24;
		state.slice72 = state.slice97 ^ state.slice72;
		state.slice97 = state.slice40 & ~state.slice32;
		state.slice56 = state.slice24 & ~state.slice40;
		state.slice102 = state.slice56 ^ state.slice102;
		state.slice127 = state.slice24 & ~state.slice56;
		state.slice175 = state.slice127 ^ state.slice175;
		state.slice81 = state.slice32 | state.slice127;
		state.slice81 = state.slice56 ^ state.slice81;
		state.slice185 = state.slice56 & ~state.slice32;
		state.slice185 = state.slice167 ^ state.slice185;
		state.slice167 = state.slice56 ^ state.slice32;
		state.slice94 = state.slice40 & ~state.slice32;
		state.slice94 = state.slice40 ^ state.slice94;
		state.slice171 = state.slice40 & state.slice24;
		state.slice171 = state.slice171 & ~state.slice32;
		state.slice171 = state.slice127 ^ state.slice171;
		state.slice148 = state.slice138 ^ state.slice148;
		state.slice148 = state.slice89 & state.slice148;
		state.slice168 = state.slice138 ^ state.slice168;
		state.slice148 = state.slice168 ^ state.slice148;
		state.slice148 = state.slice148 | state.slice112;
		state.slice148 = state.slice144 ^ state.slice148;
		// Accumulates slice12. slice148 is then free and is reused for the slice134 & slice115
		// chain.
		state.slice12 = state.slice148 ^ state.slice12;
		state.slice148 = state.slice134 & state.slice115;
		state.slice148 = state.slice71 ^ state.slice148;
		state.slice71 = state.slice63 & state.slice148;
		state.slice71 = state.slice138 ^ state.slice71;
		state.slice100 = state.slice71 ^ state.slice100;
		state.slice148 = state.slice63 & ~state.slice148;
		state.slice148 = state.slice64 ^ state.slice148;
		state.slice148 = state.slice89 & state.slice148;
		state.slice148 = state.slice44 ^ state.slice148;
		state.slice148 = state.slice112 | state.slice148;
		state.slice148 = state.slice100 ^ state.slice148;
		// Accumulates slice26, the last word updated by this kind of step apart from slice1 and
		// slice74 below. The rest of the method combines it with slice4, slice42, slice124 and the
		// slice50 and slice4 combinations.
		state.slice26 = state.slice148 ^ state.slice26;
		// slice148 = slice42 & ~(slice4 & ~slice26). Per bit, with slice26=0 and slice4=1: the AND
		// gives 0, the XOR 1, so slice148 = slice42 & 0 = 0.
		state.slice148 = state.slice26 & state.slice4;
		state.slice148 = state.slice4 ^ state.slice148;
		state.slice148 = state.slice42 & ~state.slice148;
		state.slice100 = state.slice26 & state.slice180;
		state.slice100 = state.slice4 ^ state.slice100;
		state.slice44 = state.slice42 & ~state.slice100;
		state.slice100 = state.slice42 & ~state.slice100;
		state.slice64 = state.slice4 ^ state.slice26;
		state.slice64 = state.slice42 & ~state.slice64;
		state.slice71 = state.slice26 & state.slice139;
		state.slice71 = state.slice139 ^ state.slice71;
		state.slice138 = state.slice42 & ~state.slice26;
		state.slice144 = state.slice26 & state.slice4;
		state.slice144 = state.slice186 ^ state.slice144;
		state.slice144 = state.slice42 & ~state.slice144;
		state.slice168 = state.slice26 & ~state.slice180;
		state.slice168 = state.slice181 ^ state.slice168;
		state.slice138 = state.slice168 ^ state.slice138;
		state.slice148 = state.slice168 ^ state.slice148;
		state.slice148 = state.slice148 & ~state.slice124;
		state.slice168 = state.slice26 & ~state.slice4;
		state.slice168 = state.slice181 ^ state.slice168;
		state.slice168 = state.slice42 & state.slice168;
		// slice181 ^ (slice26 & slice181) equals slice181 & ~slice26. It is read in the slice26
		// gates above and is not rewritten at the end.
		state.slice127 = state.slice26 & state.slice181;
		state.slice127 = state.slice181 ^ state.slice127;
		state.slice174 = state.slice26 & ~state.slice181;
		state.slice174 = state.slice50 ^ state.slice174;
		state.slice64 = state.slice174 ^ state.slice64;
		state.slice64 = state.slice64 & ~state.slice124;
		// slice68 still holds slice4 | slice50, so this computes slice138 ^ (slice124 | (slice26 &
		// ~(slice4 | slice50) & ~slice42)).
		state.slice68 = state.slice26 & ~state.slice68;
		state.slice68 = state.slice68 & ~state.slice42;
		state.slice68 = state.slice124 | state.slice68;
		state.slice68 = state.slice138 ^ state.slice68;
		state.slice138 = state.slice26 & state.slice50;
		state.slice138 = state.slice186 ^ state.slice138;
		state.slice138 = state.slice42 & ~state.slice138;
		state.slice174 = state.slice26 & state.slice4;
		state.slice174 = state.slice42 & ~state.slice174;
		state.slice174 = state.slice71 ^ state.slice174;
		state.slice174 = state.slice174 & ~state.slice124;
		state.slice177 = state.slice26 & ~state.slice181;
		state.slice177 = state.slice4 ^ state.slice177;
		// Last two steps: slice1 (slice42 & ~slice180 from the second slice42 update) takes
		// slice177, then slice74 takes slice1. They must stay in this order, because slice74 needs
		// the updated slice1.
		state.slice1 = state.slice177 ^ state.slice1;
		state.slice74 = state.slice1 ^ state.slice74;
	}
	
}
