/*
 * Holds fixed tables of int ids in public static arrays, plus int fields that give positions
 * within some of those arrays. A caller reads an element by pairing an array with a field whose
 * name starts with that array's name, for example styleable19[styleable19Index7], which yields
 * 2130969111. The class has no methods, so nothing runs except the field initializers, which run
 * once when the class is initialized. Every field is public, static and non-final, so all code
 * shares one copy of each value and each array, and any code can reassign them or change array
 * elements.
 */
package app.res.attrs;

/**
 * Attribute id arrays for styled attributes, each followed in spirit by the
 * indices of single attributes within that array.
 */
public abstract class StyleableIds {
	/**
	 * The index fields come before the arrays but do not refer to them, so their declaration order
	 * affects nothing. Each initialized index field holds the number its name ends with. Because
	 * the fields are not final, they are not compile-time constants. They cannot serve as switch
	 * case labels, and reading any one of them initializes the class, which allocates every array
	 * below. Here styleable19Index7 selects position 7 of the 12-element styleable19, which holds
	 * 2130969111.
	 */
	public static int styleable19Index7 = 7;
	/**
	 * Index fields for different arrays are interleaved rather than grouped, so search by the name
	 * prefix to find every field for one array. styleable26Index13 selects styleable26[13], which
	 * is 2130968784. styleable26 has 42 elements, and its fields run from Index0 to Index41.
	 */
	public static int styleable26Index13 = 13;
	/**
	 * styleable69Index6 reads styleable69[6], which is 2130968691. styleable69 has 21 elements,
	 * and its highest field, Index20, reaches the last one.
	 */
	public static int styleable69Index6 = 6;
	/**
	 * With no initializer, this field takes Java's default int value of 0, so it selects the first
	 * element. Every field here written as IndexN with N greater than 0 carries an explicit
	 * initializer, and each IndexN with N equal to 0 carries none. styleable76 holds two elements,
	 * so its valid positions are 0 and 1.
	 */
	public static int styleable76Index0;
	/**
	 * styleable94Index21 gives styleable94[21], which is 2130969162. The array has 34 elements,
	 * and the largest field, styleable94Index33, names the last element, 2130969698. No field
	 * names positions 27 or 28, which hold 2130969486 and 2130969489, so those two entries can be
	 * reached only by a literal index.
	 */
	public static int styleable94Index21 = 21;
	/**
	 * styleable109Index14 reads styleable109[14], which is 2130969667. styleable109 has 22
	 * elements, and its fields cover positions 0 and 2 through 21. Position 1 holds 16842788 and
	 * has no field.
	 */
	public static int styleable109Index14 = 14;
	/**
	 * styleable120 has 26 elements, and a field exists for every position from 0 to 25. This field
	 * therefore names the final element, 2130969584. A value of 26 or more would throw
	 * ArrayIndexOutOfBoundsException at the read.
	 */
	public static int styleable120Index25 = 25;
	/**
	 * styleable123 is 65 elements long, so positions 0 through 64 are valid. styleable123Index34
	 * picks styleable123[34], which is 2130969013.
	 */
	public static int styleable123Index34 = 34;
	public static int styleable19Index8 = 8;
	public static int styleable26Index14 = 14;
	public static int styleable69Index7 = 7;
	public static int styleable76Index1 = 1;
	public static int styleable94Index22 = 22;
	public static int styleable109Index15 = 15;
	public static int styleable123Index35 = 35;
	public static int styleable19Index9 = 9;
	public static int styleable26Index15 = 15;
	public static int styleable69Index8 = 8;
	public static int styleable94Index23 = 23;
	public static int styleable109Index16 = 16;
	/**
	 * styleable121Index0 picks styleable121[0], which is 16842901. The 16-element styleable121 has
	 * fields for positions 0 through 10, 12 and 14 only. Positions 11, 13 and 15 hold 16844165,
	 * 2130969084 and 2130969644.
	 */
	public static int styleable121Index0;
	public static int styleable123Index36 = 36;
	public static int styleable19Index10 = 10;
	public static int styleable26Index16 = 16;
	public static int styleable69Index9 = 9;
	/**
	 * styleable77 holds exactly the pair 2130969486 and 2130969489. The same two values sit side
	 * by side inside several larger arrays, such as styleable23, styleable26, styleable69,
	 * styleable73, styleable94, styleable108 and styleable123. They appear there as separate
	 * copies, so changing an element of styleable77 leaves those arrays unchanged.
	 */
	public static int styleable77Index0;
	public static int styleable94Index24 = 24;
	public static int styleable109Index17 = 17;
	public static int styleable121Index1 = 1;
	public static int styleable123Index37 = 37;
	public static int styleable19Index11 = 11;
	public static int styleable26Index17 = 17;
	public static int styleable69Index10 = 10;
	public static int styleable77Index1 = 1;
	public static int styleable94Index25 = 25;
	public static int styleable109Index18 = 18;
	public static int styleable121Index2 = 2;
	public static int styleable123Index38 = 38;
	public static int styleable26Index18 = 18;
	public static int styleable69Index11 = 11;
	public static int styleable94Index26 = 26;
	public static int styleable109Index19 = 19;
	public static int styleable121Index3 = 3;
	public static int styleable123Index39 = 39;
	/**
	 * styleable20 has nine elements, but its fields start at Index1, which gives 2130969100.
	 * Position 0 holds 16843065 and has no field. styleable20Index8 reaches the last element,
	 * 2130969708.
	 */
	public static int styleable20Index1 = 1;
	public static int styleable26Index19 = 19;
	public static int styleable69Index12 = 12;
	/**
	 * styleable78 and styleable79 each have three elements, and each has fields for positions 0, 1
	 * and 2. They hold the same values 16844159 and 2130969256 at positions 1 and 2 and differ
	 * only at position 0, which is 16843958 in styleable78 and 16842804 in styleable79.
	 */
	public static int styleable78Index0;
	public static int styleable94Index29 = 29;
	public static int styleable109Index20 = 20;
	public static int styleable121Index4 = 4;
	public static int styleable123Index40 = 40;
	public static int styleable20Index2 = 2;
	public static int styleable26Index20 = 20;
	/**
	 * styleable45 holds 2130968703 and 2130968704. Position 0 here holds the same value as the
	 * single element of styleable47, but the two arrays are distinct objects.
	 */
	public static int styleable45Index0;
	public static int styleable69Index13 = 13;
	public static int styleable78Index1 = 1;
	public static int styleable94Index30 = 30;
	public static int styleable109Index21 = 21;
	public static int styleable121Index5 = 5;
	public static int styleable123Index41 = 41;
	public static int styleable20Index3 = 3;
	public static int styleable26Index21 = 21;
	public static int styleable45Index1 = 1;
	public static int styleable69Index14 = 14;
	public static int styleable78Index2 = 2;
	public static int styleable94Index31 = 31;
	public static int styleable121Index6 = 6;
	public static int styleable123Index42 = 42;
	public static int styleable20Index4 = 4;
	public static int styleable26Index22 = 22;
	public static int styleable69Index15 = 15;
	public static int styleable94Index32 = 32;
	public static int styleable121Index7 = 7;
	public static int styleable123Index43 = 43;
	public static int styleable20Index5 = 5;
	public static int styleable26Index23 = 23;
	public static int styleable69Index16 = 16;
	/**
	 * styleable79Index0 selects 16842804, which is also the first element of styleable16,
	 * styleable17, styleable124 and styleable126. Because every array is its own object, each copy
	 * can be changed independently.
	 */
	public static int styleable79Index0;
	public static int styleable94Index33 = 33;
	/**
	 * styleable111 has eight elements, and fields exist for positions 0 through 7.
	 * styleable111Index0 reads 16843039, and styleable111Index7 reads the last element,
	 * 2130969333.
	 */
	public static int styleable111Index0;
	public static int styleable121Index8 = 8;
	public static int styleable123Index44 = 44;
	public static int styleable20Index6 = 6;
	public static int styleable26Index24 = 24;
	/**
	 * styleable47 has one element, so 0 is its only valid index. This default-zero field reads
	 * 2130968703.
	 */
	public static int styleable47Index0;
	public static int styleable69Index19 = 19;
	public static int styleable79Index1 = 1;
	public static int styleable111Index1 = 1;
	public static int styleable121Index9 = 9;
	public static int styleable123Index45 = 45;
	public static int styleable20Index7 = 7;
	public static int styleable26Index25 = 25;
	public static int styleable69Index20 = 20;
	public static int styleable79Index2 = 2;
	public static int styleable111Index2 = 2;
	public static int styleable121Index10 = 10;
	public static int styleable123Index46 = 46;
	public static int styleable20Index8 = 8;
	public static int styleable26Index26 = 26;
	/**
	 * styleable48 holds two values, 2130969164 and 2130969257. This field and styleable48Index1
	 * select them in turn.
	 */
	public static int styleable48Index0;
	public static int styleable111Index3 = 3;
	public static int styleable121Index12 = 12;
	public static int styleable123Index47 = 47;
	public static int styleable26Index27 = 27;
	public static int styleable48Index1 = 1;
	/**
	 * styleable70 holds 2130968773, 2130969483 and 2130969503, with fields for positions 0 through
	 * 2. The last two values also end up in styleable27, at positions 4 and 6.
	 */
	public static int styleable70Index0;
	public static int styleable111Index4 = 4;
	public static int styleable121Index14 = 14;
	public static int styleable123Index48 = 48;
	public static int styleable26Index28 = 28;
	public static int styleable70Index1 = 1;
	/**
	 * styleable81 has three elements, and all three positions have fields. styleable81Index2
	 * reaches 2130969677.
	 */
	public static int styleable81Index0;
	public static int styleable111Index5 = 5;
	public static int styleable123Index49 = 49;
	public static int styleable26Index29 = 29;
	public static int styleable70Index2 = 2;
	public static int styleable81Index1 = 1;
	public static int styleable111Index6 = 6;
	/**
	 * styleable122 holds a single element, 2130969639, and this zero-valued field is its only
	 * index.
	 */
	public static int styleable122Index0;
	public static int styleable123Index50 = 50;
	/**
	 * styleable23 has 19 elements, and its fields run from Index0 to Index17. Position 18 holds
	 * 2130969489 and is reachable only by a literal 18. styleable23Index0 reads 16843039.
	 */
	public static int styleable23Index0;
	public static int styleable26Index30 = 30;
	public static int styleable81Index2 = 2;
	/**
	 * styleable100 holds only 2130969323. That is the same value as styleable30[1], so the two
	 * arrays agree on it while remaining separate objects.
	 */
	public static int styleable100Index0;
	public static int styleable111Index7 = 7;
	public static int styleable123Index51 = 51;
	public static int styleable23Index1 = 1;
	public static int styleable26Index31 = 31;
	/**
	 * styleable51Index0, Index1 and Index2 cover all three elements of styleable51: 16843017,
	 * 16843264 and 2130969087.
	 */
	public static int styleable51Index0;
	/**
	 * styleable71 has ten elements, but its fields start at Index1, and Index5 is skipped.
	 * Positions 0 and 5 hold 16843277 and 2130969394 and have no named field. styleable71Index1
	 * reads 2130968933.
	 */
	public static int styleable71Index1 = 1;
	/**
	 * styleable123Index0 reads 16842766, the first of the 65 elements in styleable123.
	 */
	public static int styleable123Index0;
	public static int styleable123Index52 = 52;
	public static int styleable23Index2 = 2;
	public static int styleable26Index32 = 32;
	public static int styleable51Index1 = 1;
	public static int styleable71Index2 = 2;
	public static int styleable123Index1 = 1;
	public static int styleable123Index53 = 53;
	public static int styleable23Index3 = 3;
	public static int styleable26Index33 = 33;
	public static int styleable51Index2 = 2;
	public static int styleable71Index3 = 3;
	public static int styleable123Index2 = 2;
	public static int styleable123Index54 = 54;
	public static int styleable23Index4 = 4;
	public static int styleable26Index34 = 34;
	public static int styleable71Index4 = 4;
	public static int styleable123Index3 = 3;
	/**
	 * After styleable123Index54, the next field for styleable123 is Index57. Positions 55 and 56
	 * hold 2130969486 and 2130969489 and have no field. Index57 reads 2130969522.
	 */
	public static int styleable123Index57 = 57;
	public static int styleable23Index5 = 5;
	public static int styleable26Index35 = 35;
	public static int styleable71Index6 = 6;
	/**
	 * styleable104 and styleable105 each hold one element, 2130969139 and 2130968710. Each is read
	 * through its Index0 field, which defaults to 0.
	 */
	public static int styleable104Index0;
	public static int styleable123Index4 = 4;
	public static int styleable123Index58 = 58;
	public static int styleable23Index6 = 6;
	public static int styleable26Index36 = 36;
	public static int styleable71Index7 = 7;
	public static int styleable123Index5 = 5;
	public static int styleable123Index59 = 59;
	public static int styleable23Index7 = 7;
	public static int styleable26Index37 = 37;
	public static int styleable71Index8 = 8;
	public static int styleable105Index0;
	public static int styleable123Index6 = 6;
	public static int styleable123Index60 = 60;
	public static int styleable23Index8 = 8;
	/**
	 * styleable26Index39 reads 2130969496. styleable26 has fields for 37 and 39 but not for 38,
	 * which holds 2130969489. Position 37 holds 2130969486.
	 */
	public static int styleable26Index39 = 39;
	public static int styleable71Index9 = 9;
	public static int styleable123Index7 = 7;
	public static int styleable123Index61 = 61;
	public static int styleable23Index9 = 9;
	public static int styleable26Index40 = 40;
	public static int styleable123Index8 = 8;
	public static int styleable123Index62 = 62;
	public static int styleable23Index10 = 10;
	public static int styleable26Index41 = 41;
	/**
	 * styleable72 has ten elements, and fields exist for positions 0 through 9. styleable72Index0
	 * reads 16843191, and Index9 reads 2130969170.
	 */
	public static int styleable72Index0;
	/**
	 * styleable107 likewise has ten elements with a field for each position. Its first element is
	 * 2130968903, and its last is 2130968913.
	 */
	public static int styleable107Index0;
	public static int styleable120Index0;
	public static int styleable123Index9 = 9;
	public static int styleable123Index63 = 63;
	public static int styleable23Index11 = 11;
	public static int styleable72Index1 = 1;
	public static int styleable107Index1 = 1;
	public static int styleable120Index1 = 1;
	public static int styleable123Index10 = 10;
	public static int styleable123Index64 = 64;
	public static int styleable23Index12 = 12;
	/**
	 * styleable27 has seven elements, and fields exist for positions 0 through 6. Index0 reads
	 * 2130968774, and Index6 reads 2130969503.
	 */
	public static int styleable27Index0;
	public static int styleable72Index2 = 2;
	public static int styleable107Index2 = 2;
	public static int styleable120Index2 = 2;
	public static int styleable123Index11 = 11;
	public static int styleable23Index13 = 13;
	public static int styleable27Index1 = 1;
	public static int styleable72Index3 = 3;
	public static int styleable107Index3 = 3;
	public static int styleable120Index3 = 3;
	public static int styleable123Index12 = 12;
	/**
	 * styleable124 has three elements, and all three positions have fields. Index2 reads
	 * 2130969005.
	 */
	public static int styleable124Index0;
	public static int styleable23Index14 = 14;
	public static int styleable27Index2 = 2;
	public static int styleable72Index4 = 4;
	public static int styleable94Index0;
	public static int styleable107Index4 = 4;
	public static int styleable120Index4 = 4;
	public static int styleable123Index13 = 13;
	public static int styleable124Index1 = 1;
	public static int styleable23Index15 = 15;
	public static int styleable27Index3 = 3;
	public static int styleable72Index5 = 5;
	public static int styleable94Index1 = 1;
	public static int styleable107Index5 = 5;
	public static int styleable120Index5 = 5;
	public static int styleable123Index14 = 14;
	public static int styleable124Index2 = 2;
	public static int styleable23Index16 = 16;
	public static int styleable27Index4 = 4;
	public static int styleable72Index6 = 6;
	public static int styleable94Index2 = 2;
	public static int styleable107Index6 = 6;
	public static int styleable120Index6 = 6;
	public static int styleable123Index15 = 15;
	public static int styleable23Index17 = 17;
	public static int styleable27Index5 = 5;
	/**
	 * styleable64 holds 2130969131 and 2130969135. styleable64Index0 and styleable64Index1 pick
	 * them in order.
	 */
	public static int styleable64Index0;
	public static int styleable72Index7 = 7;
	public static int styleable94Index3 = 3;
	public static int styleable107Index7 = 7;
	public static int styleable120Index7 = 7;
	public static int styleable123Index16 = 16;
	public static int styleable27Index6 = 6;
	public static int styleable64Index1 = 1;
	public static int styleable72Index8 = 8;
	public static int styleable94Index4 = 4;
	public static int styleable107Index8 = 8;
	public static int styleable120Index8 = 8;
	public static int styleable123Index17 = 17;
	/**
	 * styleable126 has eight elements, and fields exist for positions 0 through 7. Index7 reads
	 * its last element, 2130968691.
	 */
	public static int styleable126Index0;
	public static int styleable72Index9 = 9;
	public static int styleable94Index5 = 5;
	public static int styleable107Index9 = 9;
	public static int styleable120Index9 = 9;
	public static int styleable123Index18 = 18;
	public static int styleable126Index1 = 1;
	/**
	 * styleable25 has 13 elements, but this is the only field naming a position in it. It reads
	 * styleable25[3], which is 2130968751. Every other styleable25 position needs a literal index.
	 */
	public static int styleable25Index3 = 3;
	public static int styleable94Index6 = 6;
	public static int styleable120Index10 = 10;
	public static int styleable123Index19 = 19;
	public static int styleable126Index2 = 2;
	/**
	 * styleable29, styleable66 and styleable73 start their index fields here. styleable29 has two
	 * elements, and styleable66 has four, ending at styleable66Index3, which reads 2130968687.
	 */
	public static int styleable29Index0;
	public static int styleable66Index0;
	public static int styleable73Index0;
	public static int styleable94Index7 = 7;
	public static int styleable120Index11 = 11;
	public static int styleable123Index20 = 20;
	public static int styleable126Index3 = 3;
	public static int styleable26Index0;
	public static int styleable29Index1 = 1;
	public static int styleable66Index1 = 1;
	public static int styleable73Index1 = 1;
	public static int styleable94Index8 = 8;
	public static int styleable109Index0;
	public static int styleable120Index12 = 12;
	public static int styleable123Index21 = 21;
	public static int styleable126Index4 = 4;
	public static int styleable26Index1 = 1;
	public static int styleable66Index2 = 2;
	public static int styleable73Index2 = 2;
	public static int styleable94Index9 = 9;
	public static int styleable109Index2 = 2;
	public static int styleable120Index13 = 13;
	public static int styleable123Index22 = 22;
	public static int styleable126Index5 = 5;
	public static int styleable26Index2 = 2;
	/**
	 * styleable30 holds three elements, with fields for 0, 1 and 2. styleable30Index1 reads
	 * 2130969323, the same value held alone in styleable100.
	 */
	public static int styleable30Index0;
	public static int styleable66Index3 = 3;
	public static int styleable73Index3 = 3;
	public static int styleable94Index10 = 10;
	public static int styleable109Index3 = 3;
	public static int styleable120Index14 = 14;
	public static int styleable123Index23 = 23;
	public static int styleable126Index6 = 6;
	public static int styleable26Index3 = 3;
	public static int styleable30Index1 = 1;
	public static int styleable73Index4 = 4;
	public static int styleable94Index11 = 11;
	public static int styleable109Index4 = 4;
	public static int styleable120Index15 = 15;
	public static int styleable123Index24 = 24;
	public static int styleable126Index7 = 7;
	public static int styleable26Index4 = 4;
	public static int styleable30Index2 = 2;
	public static int styleable73Index5 = 5;
	public static int styleable94Index12 = 12;
	public static int styleable109Index5 = 5;
	public static int styleable120Index16 = 16;
	public static int styleable123Index25 = 25;
	public static int styleable26Index5 = 5;
	/**
	 * styleable68 holds only 16843296, which this field reads. The same value appears again at
	 * position 2 of styleable106.
	 */
	public static int styleable68Index0;
	public static int styleable73Index6 = 6;
	public static int styleable94Index13 = 13;
	public static int styleable109Index6 = 6;
	public static int styleable120Index17 = 17;
	public static int styleable123Index26 = 26;
	/**
	 * styleable19 has twelve elements, and fields exist for every position from 0 to 11.
	 * styleable19Index0 reads 2130968683, and styleable19Index11 reads 2130969726.
	 */
	public static int styleable19Index0;
	public static int styleable26Index6 = 6;
	/**
	 * styleable73 jumps from Index6 to Index10. Positions 7, 8 and 9 hold 2130969486, 2130969489
	 * and 2130969530 and have no fields. Index10 reads 2130969536.
	 */
	public static int styleable73Index10 = 10;
	public static int styleable94Index14 = 14;
	public static int styleable109Index7 = 7;
	public static int styleable120Index18 = 18;
	public static int styleable123Index27 = 27;
	public static int styleable19Index1 = 1;
	public static int styleable26Index7 = 7;
	/**
	 * styleable69 has fields for positions 0 through 16 and for 19 and 20. Positions 17 and 18
	 * hold 2130969486 and 2130969489. styleable69Index0 reads 16842964.
	 */
	public static int styleable69Index0;
	public static int styleable73Index11 = 11;
	public static int styleable94Index15 = 15;
	public static int styleable109Index8 = 8;
	public static int styleable120Index19 = 19;
	public static int styleable123Index28 = 28;
	public static int styleable19Index2 = 2;
	public static int styleable26Index8 = 8;
	public static int styleable69Index1 = 1;
	public static int styleable94Index16 = 16;
	public static int styleable109Index9 = 9;
	public static int styleable120Index20 = 20;
	public static int styleable123Index29 = 29;
	public static int styleable19Index3 = 3;
	public static int styleable26Index9 = 9;
	public static int styleable69Index2 = 2;
	/**
	 * styleable74 and styleable76 both hold 2130968748 followed by 2130969723, and each has its
	 * own Index0 and Index1 fields. The values match, but the arrays are separate objects.
	 */
	public static int styleable74Index0;
	public static int styleable94Index17 = 17;
	public static int styleable109Index10 = 10;
	public static int styleable120Index21 = 21;
	public static int styleable123Index30 = 30;
	public static int styleable19Index4 = 4;
	public static int styleable26Index10 = 10;
	public static int styleable69Index3 = 3;
	public static int styleable74Index1 = 1;
	public static int styleable94Index18 = 18;
	public static int styleable109Index11 = 11;
	public static int styleable120Index22 = 22;
	public static int styleable123Index31 = 31;
	public static int styleable19Index5 = 5;
	public static int styleable26Index11 = 11;
	public static int styleable69Index4 = 4;
	public static int styleable94Index19 = 19;
	public static int styleable109Index12 = 12;
	public static int styleable120Index23 = 23;
	public static int styleable123Index32 = 32;
	public static int styleable19Index6 = 6;
	public static int styleable26Index12 = 12;
	public static int styleable69Index5 = 5;
	public static int styleable94Index20 = 20;
	public static int styleable109Index13 = 13;
	public static int styleable120Index24 = 24;
	public static int styleable123Index33 = 33;
	/**
	 * Each array initializer below builds a new array when the class initializes, and every reader
	 * then shares that one object. styleable1 has 29 elements in ascending order, and no index
	 * field names a position in it. Arrays carry no length field of their own, so callers must
	 * rely on .length or on the index fields.
	 */
	public static int[] styleable1 = { 2130968682, 2130968689, 2130968690, 2130968886, 2130968887, 2130968888, 2130968889,
			2130968890, 2130968891, 2130968929, 2130968946, 2130968947, 2130968992, 2130969095, 2130969102, 2130969108,
			2130969109, 2130969113, 2130969132, 2130969153, 2130969274, 2130969389, 2130969437, 2130969444, 2130969445,
			2130969544, 2130969548, 2130969676, 2130969689 };
	/**
	 * styleable2 and styleable3 each hold a single value, 16842931 and 16843071. Both values also
	 * open longer arrays: 16842931 starts styleable40 and styleable63, and 16843071 starts
	 * styleable25.
	 */
	public static int[] styleable2 = { 16842931 };
	public static int[] styleable3 = { 16843071 };
	/**
	 * styleable4 has length zero, so reading any position throws ArrayIndexOutOfBoundsException. A
	 * loop over it runs no iterations, and no index field names it.
	 */
	public static int[] styleable4 = new int[0];
	public static int[] styleable5 = { 2130968682, 2130968689, 2130968823, 2130969095, 2130969548, 2130969689 };
	public static int[] styleable6 = { 2130969014, 2130969138 };
	public static int[] styleable7 = { 16842994, 2130968743, 2130968744, 2130969263, 2130969264, 2130969385, 2130969499,
			2130969501 };
	/**
	 * styleable8 and styleable114 list the same six values in the same order, but they are
	 * distinct arrays. Writing to an element of one leaves the other unchanged.
	 */
	public static int[] styleable8 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static int[] styleable9 = { 16842960, 16843161 };
	public static int[] styleable10 = { 16843161, 16843849, 16843850, 16843851 };
	public static int[] styleable11 = { 16842964, 16843919, 16844096, 2130968992, 2130969015, 2130969253, 2130969254,
			2130969534 };
	public static int[] styleable12 = { 2130969528, 2130969529, 2130969531, 2130969532 };
	public static int[] styleable13 = { 2130969249, 2130969250, 2130969251 };
	public static int[] styleable14 = { 16843033, 2130969519, 2130969674, 2130969675 };
	public static int[] styleable15 = { 16843074, 2130969670, 2130969671, 2130969672 };
	public static int[] styleable16 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	public static int[] styleable17 = { 16842804, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968960,
			2130968962, 2130968964, 2130968966, 2130968970, 2130968971, 2130968973, 2130968975, 2130968996, 2130969044,
			2130969075, 2130969084, 2130969179, 2130969256, 2130969589, 2130969644 };
	public static int[] styleable18 = { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
			2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
			2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
			2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
			2130968614, 2130968657, 2130968658, 2130968659, 2130968660, 2130968675, 2130968718, 2130968736, 2130968737,
			2130968738, 2130968739, 2130968740, 2130968746, 2130968747, 2130968772, 2130968781, 2130968836, 2130968837,
			2130968838, 2130968840, 2130968841, 2130968842, 2130968843, 2130968860, 2130968862, 2130968873, 2130968901,
			2130968943, 2130968944, 2130968945, 2130968949, 2130968954, 2130968980, 2130968981, 2130968989, 2130968990,
			2130968991, 2130969108, 2130969126, 2130969259, 2130969260, 2130969261, 2130969262, 2130969265, 2130969266,
			2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969414, 2130969415,
			2130969416, 2130969436, 2130969438, 2130969452, 2130969454, 2130969455, 2130969456, 2130969479, 2130969480,
			2130969481, 2130969482, 2130969511, 2130969512, 2130969555, 2130969612, 2130969614, 2130969615, 2130969616,
			2130969618, 2130969619, 2130969620, 2130969621, 2130969632, 2130969633, 2130969691, 2130969692, 2130969694,
			2130969695, 2130969727, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747,
			2130969748, 2130969749, 2130969750 };
	/**
	 * styleable19 is the array that styleable19Index0 through styleable19Index11 address. Its
	 * twelve elements make 11 the highest valid index.
	 */
	public static int[] styleable19 = { 2130968683, 2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130969110,
			2130969111, 2130969335, 2130969395, 2130969725, 2130969726 };
	public static int[] styleable20 = { 16843065, 2130969100, 2130969133, 2130969346, 2130969492, 2130969494, 2130969703,
			2130969706, 2130969708 };
	public static int[] styleable21 = { 2130968691, 2130968992, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036,
			2130969103, 2130969388, 2130969407, 2130969409, 2130969410 };
	public static int[] styleable22 = { 16843072, 2130969147 };
	public static int[] styleable23 = { 16843039, 16843040, 16843840, 2130968691, 2130968705, 2130968706, 2130968707,
			2130968708, 2130968709, 2130968711, 2130968712, 2130968713, 2130969090, 2130969407, 2130969409, 2130969410,
			2130969413, 2130969486, 2130969489 };
	public static int[] styleable24 = { 2130968661 };
	public static int[] styleable25 = { 16843071, 16843072, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755,
			2130968756, 2130968892, 2130968893, 2130968895, 2130968896, 2130968898 };
	/**
	 * styleable26 has 42 elements. Its index fields cover 0 through 37 and 39 through 41, so
	 * Index41 reads the last element, 2130969650.
	 */
	public static int[] styleable26 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968775,
			2130968776, 2130968779, 2130968780, 2130968782, 2130968783, 2130968784, 2130968786, 2130968787, 2130968788,
			2130968789, 2130968790, 2130968791, 2130968792, 2130968797, 2130968798, 2130968799, 2130968801, 2130968816,
			2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130969006, 2130969101, 2130969114,
			2130969118, 2130969467, 2130969486, 2130969489, 2130969496, 2130969634, 2130969650 };
	public static int[] styleable27 = { 2130968774, 2130968793, 2130968794, 2130968795, 2130969483, 2130969502, 2130969503 };
	public static int[] styleable28 = { 2130969134, 2130969136, 2130969137 };
	public static int[] styleable29 = { 2130968812, 2130968815 };
	public static int[] styleable30 = { 2130968813, 2130969323, 2130969484 };
	public static int[] styleable31 = { 2130968827, 2130968828, 2130968829, 2130968899, 2130969017, 2130969018, 2130969019,
			2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969031, 2130969086, 2130969338, 2130969474,
			2130969476, 2130969535, 2130969676, 2130969678, 2130969679, 2130969686, 2130969690 };
	public static int[] styleable32 = { 2130969187, 2130969188 };
	public static int[] styleable33 = { 16843173, 16843551, 16844359, 2130968662, 2130969175 };
	public static int[] styleable34 = { 16843015, 2130968741, 2130968748, 2130968749 };
	public static int[] styleable35 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
			16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968665, 2130968666,
			2130968700, 2130968701, 2130968702, 2130968768, 2130968881, 2130968882, 2130968958, 2130969055, 2130969056,
			2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
			2130969066, 2130969067, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969189, 2130969190,
			2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
			2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
			2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
			2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
			2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969236,
			2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969247,
			2130969252, 2130969379, 2130969380, 2130969422, 2130969429, 2130969434, 2130969446, 2130969447, 2130969448,
			2130969711, 2130969713, 2130969715, 2130969732 };
	public static int[] styleable36 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
			16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
			16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968700, 2130968701, 2130968702, 2130968768,
			2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968878, 2130968881, 2130968882, 2130969055,
			2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
			2130969065, 2130969066, 2130969067, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969181,
			2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
			2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
			2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
			2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
			2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
			2130969234, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
			2130969244, 2130969247, 2130969248, 2130969252 };
	public static int[] styleable37 = { 2130968884, 2130969433 };
	public static int[] styleable38 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
			16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968665, 2130968666, 2130968700, 2130968701, 2130968702, 2130968768, 2130968877, 2130968881, 2130968882,
			2130968942, 2130968958, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061,
			2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969069, 2130969070, 2130969071,
			2130969072, 2130969073, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
			2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
			2130969205, 2130969206, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
			2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
			2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233,
			2130969234, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
			2130969244, 2130969247, 2130969252, 2130969379, 2130969380, 2130969422, 2130969429, 2130969434, 2130969448,
			2130969713, 2130969715 };
	public static int[] styleable39 = { 2130969174, 2130969533 };
	public static int[] styleable40 = { 16842931, 2130969184, 2130969185, 2130969186, 2130969235, 2130969245, 2130969246 };
	public static int[] styleable41 = { 2130968673, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928,
			2130968930, 2130968931, 2130968932, 2130969344 };
	public static int[] styleable42 = { 2130968671, 2130968672, 2130968699, 2130968835, 2130968967, 2130969089, 2130969510,
			2130969658 };
	public static int[] styleable43 = { 2130968992 };
	public static int[] styleable44 = { 2130968826, 2130968992, 2130969025, 2130969101, 2130969496, 2130969500 };
	public static int[] styleable45 = { 2130968703, 2130968704 };
	public static int[] styleable46 = { 16842766, 2130968691, 2130968692, 2130968717, 2130968992, 2130969006, 2130969037,
			2130969038, 2130969101, 2130969112, 2130969337, 2130969443, 2130969467, 2130969486, 2130969489, 2130969496,
			2130969722 };
	public static int[] styleable47 = { 2130968703 };
	public static int[] styleable48 = { 2130969164, 2130969257 };
	public static int[] styleable49 = { 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082 };
	public static int[] styleable50 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969083, 2130969084,
			2130969085, 2130969720 };
	public static int[] styleable51 = { 16843017, 16843264, 2130969087 };
	public static int[] styleable52 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
			16844048, 16844049, 16844050, 16844051 };
	public static int[] styleable53 = { 16843173, 16844052 };
	public static int[] styleable54 = { 2130968664, 2130968714, 2130968735, 2130968900, 2130968920, 2130969127, 2130969128,
			2130969129, 2130969130, 2130969405, 2130969469, 2130969470, 2130969471, 2130969734 };
	public static int[] styleable55 = { 2130969407, 2130969409, 2130969410, 2130969413 };
	public static int[] styleable56 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130968922, 2130969088, 2130969379, 2130969381, 2130969711, 2130969713,
			2130969715 };
	public static int[] styleable57 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130968922, 2130969088, 2130969379, 2130969381, 2130969713, 2130969715, 2130969736,
			2130969737, 2130969738, 2130969739, 2130969740 };
	public static int[] styleable58 = { 2130968922, 2130968958, 2130969088, 2130969172, 2130969381, 2130969422, 2130969424,
			2130969425, 2130969426, 2130969427, 2130969504, 2130969713 };
	public static int[] styleable59 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130968922, 2130969088, 2130969379, 2130969381, 2130969713, 2130969715, 2130969735,
			2130969736, 2130969737, 2130969738, 2130969739 };
	public static int[] styleable60 = { 2130969088, 2130969381, 2130969382, 2130969383, 2130969397, 2130969399, 2130969400,
			2130969717, 2130969718, 2130969719, 2130969729, 2130969730, 2130969731 };
	public static int[] styleable61 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
			16843702, 2130968700, 2130968701, 2130968702, 2130968768, 2130968881, 2130968882, 2130969189, 2130969190,
			2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
			2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
			2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
			2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969224, 2130969225, 2130969226, 2130969227,
			2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969236, 2130969237,
			2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969247, 2130969252,
			2130969336, 2130969340, 2130969345, 2130969349 };
	public static int[] styleable62 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968947, 2130968952, 2130969341,
			2130969495 };
	public static int[] styleable63 = { 16842931, 16842996, 16842997, 16843137 };
	public static int[] styleable64 = { 2130969131, 2130969135 };
	public static int[] styleable65 = { 16843436, 16843437 };
	public static int[] styleable66 = { 2130968684, 2130968685, 2130968686, 2130968687 };
	public static int[] styleable67 = { 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300 };
	public static int[] styleable68 = { 16843296 };
	/**
	 * styleable69 has 21 elements. styleable69Index20 reads the last one, 2130969537, and
	 * styleable69Index19 reads 2130969536.
	 */
	public static int[] styleable69 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968691, 2130968692,
			2130968908, 2130968992, 2130969113, 2130969115, 2130969116, 2130969117, 2130969119, 2130969120, 2130969467,
			2130969486, 2130969489, 2130969536, 2130969537 };
	public static int[] styleable70 = { 2130968773, 2130969483, 2130969503 };
	public static int[] styleable71 = { 16843277, 2130968933, 2130968934, 2130968935, 2130968936, 2130969394, 2130969453,
			2130969751, 2130969752, 2130969753 };
	public static int[] styleable72 = { 16843191, 16843192, 16843193, 16843194, 2130969145, 2130969157, 2130969158,
			2130969165, 2130969166, 2130969170 };
	public static int[] styleable73 = { 16843237, 2130968753, 2130968775, 2130968777, 2130968778, 2130968779, 2130969467,
			2130969486, 2130969489, 2130969530, 2130969536, 2130969537 };
	public static int[] styleable74 = { 2130968748, 2130969723 };
	public static int[] styleable75 = { 2130968948, 2130968950, 2130968951, 2130968953 };
	/**
	 * styleable76 repeats the contents of styleable74. styleable118 holds just 2130969723, which
	 * is the second element of both.
	 */
	public static int[] styleable76 = { 2130968748, 2130969723 };
	public static int[] styleable77 = { 2130969486, 2130969489 };
	public static int[] styleable78 = { 16843958, 16844159, 2130969256 };
	public static int[] styleable79 = { 16842804, 16844159, 2130969256 };
	public static int[] styleable80 = { 2130968814, 2130969173 };
	public static int[] styleable81 = { 2130969388, 2130969545, 2130969677 };
	public static int[] styleable82 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	public static int[] styleable83 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
			16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968663, 2130968885,
			2130969119, 2130969120, 2130969396, 2130969493, 2130969697 };
	public static int[] styleable84 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969442,
			2130969538 };
	public static int[] styleable85 = { 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355 };
	public static int[] styleable86 = { 2130968665, 2130968666, 2130968958, 2130969378, 2130969380, 2130969422, 2130969446,
			2130969447, 2130969448, 2130969713 };
	public static int[] styleable87 = { 2130969398, 2130969401 };
	public static int[] styleable88 = { 2130968669, 2130968921, 2130969181, 2130969356, 2130969379, 2130969497 };
	public static int[] styleable89 = { 2130968937, 2130969182 };
	public static int[] styleable90 = { 2130969586, 2130969587, 2130969588 };
	public static int[] styleable91 = { 16843093, 16843097, 16843173, 2130969294, 2130969486 };
	public static int[] styleable92 = { 2130968691, 2130968992, 2130969143, 2130969144, 2130969149, 2130969150, 2130969154,
			2130969155, 2130969156, 2130969168, 2130969169, 2130969170, 2130969178, 2130969342 };
	public static int[] styleable93 = { 2130969094, 2130969152, 2130969343 };
	/**
	 * styleable94 has 34 elements and is addressed by styleable94Index0 through Index26 and
	 * Index29 through Index33. Its elements 27 and 28, 2130969486 and 2130969489, have no field.
	 */
	public static int[] styleable94 = { 16842931, 16842964, 16842973, 16843039, 2130968720, 2130968950, 2130968951,
			2130968978, 2130968992, 2130969094, 2130969144, 2130969146, 2130969148, 2130969149, 2130969150, 2130969151,
			2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969167, 2130969170,
			2130969171, 2130969342, 2130969486, 2130969489, 2130969539, 2130969540, 2130969541, 2130969542, 2130969698 };
	public static int[] styleable95 = { 2130968811, 2130969585 };
	public static int[] styleable96 = { 2130968674, 2130968955, 2130968956, 2130968957, 2130969255, 2130969332, 2130969339,
			2130969384, 2130969392, 2130969403, 2130969468, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518,
			2130969699, 2130969700, 2130969701 };
	public static int[] styleable97 = { 16843126, 16843465, 2130969404 };
	public static int[] styleable98 = { 2130969527 };
	public static int[] styleable99 = { 16842972, 16843551, 2130969223, 2130969379, 2130969732 };
	public static int[] styleable100 = { 2130969323 };
	public static int[] styleable101 = { 2130969347, 2130969724 };
	public static int[] styleable102 = { 2130969406, 2130969412 };
	public static int[] styleable103 = { 16842948, 16842987, 16842993, 2130969039, 2130969040, 2130969041, 2130969042,
			2130969043, 2130969183, 2130969466, 2130969509, 2130969520 };
	public static int[] styleable104 = { 2130969139 };
	public static int[] styleable105 = { 2130968710 };
	public static int[] styleable106 = { 16842970, 16843039, 16843296, 16843364, 2130968816, 2130968876, 2130968938,
			2130969091, 2130969121, 2130969180, 2130969449, 2130969450, 2130969477, 2130969478, 2130969543, 2130969552,
			2130969733 };
	public static int[] styleable107 = { 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968909, 2130968910,
			2130968911, 2130968912, 2130968913 };
	public static int[] styleable108 = { 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898,
			2130969486, 2130969489, 2130969536, 2130969537 };
	/**
	 * styleable109 has 22 elements, and styleable109Index21 reads its last one, 2130969707.
	 */
	public static int[] styleable109 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969092, 2130969093,
			2130969176, 2130969177, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969667, 2130969668,
			2130969669, 2130969673, 2130969703, 2130969704, 2130969705, 2130969707 };
	public static int[] styleable110 = { 2130969506, 2130969507, 2130969508 };
	public static int[] styleable111 = { 16843039, 2130968612, 2130968667, 2130968688, 2130968691, 2130968692, 2130968992,
			2130969333 };
	public static int[] styleable112 = { 16842930, 16843126, 16843131, 16843362, 2130969437 };
	public static int[] styleable113 = { 16842960, 2130968883 };
	public static int[] styleable114 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static int[] styleable115 = { 16843161 };
	public static int[] styleable116 = { 2130968939 };
	public static int[] styleable117 = { 16843044, 16843045, 16843074, 2130969498, 2130969513, 2130969553, 2130969554,
			2130969556, 2130969664, 2130969665, 2130969666, 2130969702, 2130969709, 2130969710 };
	public static int[] styleable118 = { 2130969723 };
	public static int[] styleable119 = { 16842754, 16842994, 16843087 };
	/**
	 * styleable120 has 26 elements. Every position has an index field, from styleable120Index0,
	 * which reads 2130969557, through styleable120Index25.
	 */
	public static int[] styleable120 = { 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563,
			2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572,
			2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969580, 2130969582, 2130969583,
			2130969584 };
	/**
	 * styleable121 has 16 elements. styleable121Index14 reads 2130969589, the highest position
	 * that has a field.
	 */
	public static int[] styleable121 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
			16843107, 16843108, 16843692, 16844165, 2130969075, 2130969084, 2130969589, 2130969644 };
	public static int[] styleable122 = { 2130969639 };
	/**
	 * styleable123 has 65 elements. styleable123Index64 reads the last one, 2130969551, and the
	 * only positions without fields are 55 and 56.
	 */
	public static int[] styleable123 = { 16842766, 16842906, 16843039, 16843071, 16843088, 2130968724, 2130968725,
			2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734,
			2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968998, 2130968999, 2130969000,
			2130969001, 2130969002, 2130969003, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012,
			2130969013, 2130969016, 2130969096, 2130969097, 2130969098, 2130969099, 2130969104, 2130969105, 2130969106,
			2130969107, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969430, 2130969431, 2130969432,
			2130969439, 2130969440, 2130969441, 2130969486, 2130969489, 2130969522, 2130969523, 2130969524, 2130969525,
			2130969526, 2130969549, 2130969550, 2130969551 };
	public static int[] styleable124 = { 16842804, 2130969004, 2130969005 };
	public static int[] styleable125 = { 16842927, 16843072, 2130968742, 2130968824, 2130968825, 2130968886, 2130968887,
			2130968888, 2130968889, 2130968890, 2130968891, 2130969274, 2130969275, 2130969334, 2130969342, 2130969386,
			2130969387, 2130969437, 2130969544, 2130969546, 2130969547, 2130969676, 2130969680, 2130969681, 2130969682,
			2130969683, 2130969684, 2130969685, 2130969687, 2130969688 };
	public static int[] styleable126 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968691 };
	public static int[] styleable127 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130969711 };
	public static int[] styleable128 = { 16842960, 2130968681, 2130968879, 2130968880, 2130968982, 2130969182, 2130969376,
			2130969422, 2130969521, 2130969712, 2130969714 };
	public static int[] styleable129 = { 2130968883, 2130969462, 2130969463, 2130969464, 2130969465 };
	public static int[] styleable130 = { 16842752, 16842970, 2130969408, 2130969411, 2130969656 };
	public static int[] styleable131 = { 16842964, 2130968691, 2130968692 };
	/**
	 * styleable132 holds only 16842948, the same value that opens styleable35, styleable36,
	 * styleable38 and styleable61. styleable133, which follows, ends the list of arrays.
	 */
	public static int[] styleable132 = { 16842948 };
	public static int[] styleable133 = { 16842960, 16842994, 16842995 };
}
