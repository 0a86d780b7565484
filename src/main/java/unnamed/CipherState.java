/*
 * The state is a flat bag of package-private long fields with no methods. The circuits share it
 * through direct field access, so the order in which transforms run on one instance decides what
 * each one reads. Nothing here synchronizes access, so two threads running transforms on the same
 * instance would interleave their writes. Because the class is final and package-private, only
 * code in package unnamed can create or read it.
 */
package unnamed;

/**
 * The shared word state that the four ByteTransform circuits read and write in place. Each field
 * is one 64-bit word of bit lanes; every field starts at 0.
 */
final class CipherState {
    /**
     * A bitwise operation on any of these words acts on all 64 lanes at once.
     */
    long A, B, C, D, E, F, G, H, I, J, K, L;
    long M, N, O, P, R, T, U, V, W, X, Y, Z;
    long a, aA, aB, aC, aD, aE, aH, aI, aJ, aK, aL, aN;
    long aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ;
    long aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al;
    long am, an, ao, ap, aq, ar, as, at, au, av, aw, ax;
    long ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI;
    long bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bT, bU, bV;
    long bW, bX, bY, bZ, ba, bb, bc, bd, be, bg, bh, bi;
    /**
     * Declarations are in text order, not numeric order (bit0, bit1, bit10, bit100, ...), and the
     * numbering is not contiguous; for example, there is no bit148. Code cannot treat these as an
     * indexed run.
     */
    long bit0, bit1, bit10, bit100, bit101, bit102, bit103, bit104, bit105, bit106, bit107, bit108;
    long bit11, bit110, bit111, bit112, bit113, bit114, bit115, bit116, bit117, bit118, bit119, bit120;
    long bit121, bit122, bit123, bit124, bit125, bit126, bit127, bit128, bit129, bit13, bit130, bit131;
    long bit132, bit133, bit134, bit135, bit136, bit137, bit138, bit139, bit14, bit140, bit141, bit142;
    long bit143, bit144, bit145, bit146, bit147, bit149, bit15, bit150, bit151, bit152, bit153, bit154;
    long bit155, bit157, bit158, bit159, bit16, bit160, bit161, bit162, bit163, bit164, bit17, bit18;
    long bit19, bit2, bit20, bit21, bit22, bit23, bit24, bit25, bit26, bit27, bit28, bit29;
    long bit3, bit31, bit32, bit33, bit34, bit35, bit36, bit37, bit38, bit39, bit4, bit40;
    long bit41, bit42, bit44, bit45, bit47, bit48, bit49, bit5, bit50, bit52, bit53, bit54;
    long bit56, bit57, bit58, bit59, bit6, bit60, bit61, bit62, bit63, bit64, bit65, bit66;
    long bit67, bit68, bit69, bit7, bit70, bit71, bit72, bit73, bit74, bit75, bit76, bit77;
    long bit78, bit79, bit8, bit80, bit81, bit82, bit84, bit85, bit86, bit87, bit88, bit89;
    long bit9, bit91, bit92, bit93, bit94, bit95, bit96, bit97, bit98, bit99, bj, bk;
    long bl, bm, bo, bp, bq, br, bs, bt, bu, bv, bw, bx;
    long by, bz, c, cb, cc, cd, ce, cf, cg, ch, ci, d;
    long e, f, g, h, i, j, k, l, m, n, o, p;
    /**
     * The slice fields follow the same text ordering with gaps in the numbers; for example,
     * slice123 and slice135 are not declared.
     */
    long q, r, s, slice0, slice1, slice10, slice100, slice101, slice102, slice103, slice104, slice105;
    long slice106, slice107, slice108, slice109, slice11, slice110, slice111, slice112, slice113, slice114, slice115, slice116;
    long slice117, slice118, slice119, slice12, slice120, slice121, slice122, slice124, slice125, slice126, slice127, slice128;
    long slice129, slice13, slice130, slice131, slice132, slice133, slice134, slice136, slice137, slice138, slice139, slice14;
    long slice140, slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice148, slice149, slice15, slice150;
    long slice151, slice152, slice153, slice154, slice155, slice156, slice157, slice158, slice159, slice16, slice160, slice161;
    long slice162, slice163, slice164, slice165, slice166, slice167, slice168, slice169, slice17, slice170, slice171, slice172;
    long slice173, slice174, slice175, slice176, slice177, slice178, slice179, slice18, slice180, slice181, slice182, slice183;
    long slice184, slice185, slice186, slice187, slice188, slice19, slice2, slice21, slice22, slice23, slice24, slice25;
    long slice26, slice27, slice29, slice3, slice30, slice31, slice32, slice33, slice34, slice35, slice36, slice37;
    long slice38, slice39, slice4, slice40, slice41, slice42, slice43, slice44, slice45, slice46, slice47, slice48;
    long slice50, slice51, slice52, slice53, slice54, slice55, slice56, slice57, slice58, slice59, slice6, slice60;
    long slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice7, slice70, slice71;
    long slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79, slice8, slice80, slice81, slice82;
    long slice83, slice85, slice86, slice87, slice88, slice89, slice9, slice90, slice91, slice92, slice93, slice94;
    /**
     * The x fields also skip numbers such as x15, x19 and x48, so each name must be referenced
     * exactly as declared.
     */
    long slice95, slice96, slice97, slice98, slice99, t, u, w, x, x0, x1, x10;
    long x100, x101, x102, x103, x104, x105, x106, x107, x108, x109, x11, x110;
    long x111, x112, x113, x114, x115, x116, x117, x118, x119, x12, x120, x121;
    long x122, x123, x124, x125, x126, x127, x128, x129, x13, x130, x131, x132;
    long x133, x134, x135, x136, x137, x138, x139, x14, x140, x141, x142, x143;
    long x144, x145, x146, x147, x148, x149, x150, x151, x152, x153, x154, x155;
    long x156, x157, x158, x159, x16, x160, x161, x162, x163, x164, x17, x18;
    long x2, x20, x21, x22, x23, x24, x25, x26, x27, x28, x29, x3;
    long x30, x31, x32, x33, x34, x35, x36, x37, x38, x39, x4, x40;
    long x41, x42, x43, x44, x45, x46, x47, x49, x5, x50, x51, x52;
    long x53, x54, x55, x56, x58, x59, x6, x60, x61, x62, x63, x64;
    long x65, x66, x67, x68, x69, x70, x71, x72, x73, x74, x75, x76;
    long x77, x78, x79, x8, x80, x81, x82, x83, x84, x85, x86, x87;
    long x88, x89, x9, x90, x91, x92, x93, x94, x95, x96, x97, x98;
    /**
     * Adding or renaming a field changes nothing else here, but every circuit that names it must
     * change with it, since access is by field name only.
     */
    long x99, z;
}
