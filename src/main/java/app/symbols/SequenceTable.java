/*
 * Keeps 61 rows. Each row is a growing list of three-int arrays, and row i takes fresh copies of
 * the static arrays whose suffix is i. Rows start empty. appendFirstGroup, appendSecondGroup,
 * appendThirdGroup and appendFourthGroup each add one copy to the end of each of the 61 rows.
 * setSlot0 to setSlot5 then overwrite position K of each row with a copy from group K, so setSlotK
 * can succeed only after appends have made every row longer than K. count starts at 5 and is
 * rewritten only by appendFourthGroup. The levelN, fixedLevel and blankLevel fields are further
 * names for the same static arrays.
 */
package app.symbols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Instances share the static arrays, but each instance owns its own rows. Every entry placed in a
 * row is a clone, so editing an entry through sequences leaves the static arrays and the other
 * rows as they were. Serializing an instance writes count, emptyIndex and the row lists, while the
 * static arrays stay with the class. groups and sequences refer to one list object, and standard
 * Java serialization keeps shared references within a stream, so they come back as one shared
 * list. The class is final, so no subclass can change what the setSlot or append methods write.
 */
public final class SequenceTable implements Serializable {
    
    /**
     * This field is public and mutable. The constructor sets it to 5, and after that only
     * appendFourthGroup changes it, by storing the size of row 0 after its own append. The other
     * append methods and every setSlot method leave it alone. For example, after appendFirstGroup
     * alone on a fresh table, row 0 holds one entry while count still reads 5. Code outside the
     * class can also write it, since nothing here guards it.
     */
    public int count;
    /**
     * It is assigned once in the constructor, to -1, and is final afterward, so it holds -1 in
     * every instance. No method in this class reads it.
     */
    public final int emptyIndex;
    
    /**
     * This is the outer list of rows 0 to 60. Row i gathers the copies made from the groupNIndexi
     * arrays. The initial capacity of 61 fits the 61 rows added in the constructor without the
     * backing array growing. The reference is final, but the lists are public and mutable, so
     * callers can add, remove or replace entries. The methods here grow all rows together, so rows
     * keep equal lengths only while no other code changes them.
     */
    public final ArrayList<ArrayList<int[]>> sequences = new ArrayList<>(61);
    
    /**
     * The constructor leaves every row empty, so no setSlot method can succeed on a fresh
     * instance. ArrayList.set needs an index below the current size, so with size 0 the first row
     * raises IndexOutOfBoundsException before anything is written.
     */
    public SequenceTable() {
        // result is not used
        Arrays.asList(new ArrayList[61]);
        // The value 5 is not derived from the row lengths, which are all 0 at this point. It stays
        // 5 until appendFourthGroup overwrites it with the length of row 0.
        count = 5;
        // A final field must be assigned exactly once on every constructor path. This is the only
        // constructor, so -1 is the value every instance carries.
        emptyIndex = -1;
        
        // The loop adds exactly 61 separate empty lists, so no two rows share a list object. The
        // bound 61 matches the Index0 to Index60 arrays that each method walks. With fewer rows,
        // the methods would call get past the end and throw. With more, the extra rows would never
        // receive entries from any method here.
        for(int i=0; i < 61; i++) sequences.add(new ArrayList<int[]>());
    }
    
    /**
     * Replaces position 0 of each row, in row order 0 to 60, with a fresh clone of group0Index0
     * through group0Index60. Every row must already hold at least one entry. An empty row stops
     * the run with IndexOutOfBoundsException, and the rows before it keep their new entry. Row
     * lengths and count do not change, and the replaced entry is dropped from its row. Example:
     * after appendFirstGroup and then appendFourthGroup, each row is [group3 copy, group6 copy],
     * and setSlot0 turns it into [group0 copy, group6 copy].
     */
    public final void setSlot0() {
        // The clone is taken on each call. Two calls therefore store two distinct arrays at row 0,
        // position 0. Editing the stored copy leaves group0Index0 unchanged, and also
        // level1Section1, which is the same array object.
        sequences.get(0).set(0, group0Index0.clone());
        sequences.get(1).set(0, group0Index1.clone());
        sequences.get(2).set(0, group0Index2.clone());
        sequences.get(3).set(0, group0Index3.clone());
        sequences.get(4).set(0, group0Index4.clone());
        sequences.get(5).set(0, group0Index5.clone());
        sequences.get(6).set(0, group0Index6.clone());
        sequences.get(7).set(0, group0Index7.clone());
        // Rows 0 to 12 of group0 hold values other than -74 in all three columns. From row 13 on,
        // most group0 arrays hold -74 in the first and third columns, so copies for those rows
        // differ from their group3 to group6 predecessors in the middle value only.
        sequences.get(8).set(0, group0Index8.clone());
        sequences.get(9).set(0, group0Index9.clone());
        sequences.get(10).set(0, group0Index10.clone());
        sequences.get(11).set(0, group0Index11.clone());
        sequences.get(12).set(0, group0Index12.clone());
        sequences.get(13).set(0, group0Index13.clone());
        sequences.get(14).set(0, group0Index14.clone());
        sequences.get(15).set(0, group0Index15.clone());
        sequences.get(16).set(0, group0Index16.clone());
        sequences.get(17).set(0, group0Index17.clone());
        sequences.get(18).set(0, group0Index18.clone());
        sequences.get(19).set(0, group0Index19.clone());
        sequences.get(20).set(0, group0Index20.clone());
        sequences.get(21).set(0, group0Index21.clone());
        sequences.get(22).set(0, group0Index22.clone());
        sequences.get(23).set(0, group0Index23.clone());
        sequences.get(24).set(0, group0Index24.clone());
        sequences.get(25).set(0, group0Index25.clone());
        sequences.get(26).set(0, group0Index26.clone());
        sequences.get(27).set(0, group0Index27.clone());
        sequences.get(28).set(0, group0Index28.clone());
        sequences.get(29).set(0, group0Index29.clone());
        sequences.get(30).set(0, group0Index30.clone());
        sequences.get(31).set(0, group0Index31.clone());
        sequences.get(32).set(0, group0Index32.clone());
        sequences.get(33).set(0, group0Index33.clone());
        sequences.get(34).set(0, group0Index34.clone());
        sequences.get(35).set(0, group0Index35.clone());
        sequences.get(36).set(0, group0Index36.clone());
        sequences.get(37).set(0, group0Index37.clone());
        sequences.get(38).set(0, group0Index38.clone());
        sequences.get(39).set(0, group0Index39.clone());
        // Rows 40, 41 and 52 to 60 of group0 equal the group3 to group6 arrays at those rows.
        // Position 0 can only have been filled by one of those appends or by an earlier setSlot0.
        // For these rows this call therefore puts in a new array with the same values, as long as
        // no static array has been edited.
        sequences.get(40).set(0, group0Index40.clone());
        sequences.get(41).set(0, group0Index41.clone());
        sequences.get(42).set(0, group0Index42.clone());
        sequences.get(43).set(0, group0Index43.clone());
        sequences.get(44).set(0, group0Index44.clone());
        sequences.get(45).set(0, group0Index45.clone());
        sequences.get(46).set(0, group0Index46.clone());
        sequences.get(47).set(0, group0Index47.clone());
        sequences.get(48).set(0, group0Index48.clone());
        sequences.get(49).set(0, group0Index49.clone());
        sequences.get(50).set(0, group0Index50.clone());
        sequences.get(51).set(0, group0Index51.clone());
        sequences.get(52).set(0, group0Index52.clone());
        sequences.get(53).set(0, group0Index53.clone());
        sequences.get(54).set(0, group0Index54.clone());
        sequences.get(55).set(0, group0Index55.clone());
        sequences.get(56).set(0, group0Index56.clone());
        sequences.get(57).set(0, group0Index57.clone());
        sequences.get(58).set(0, group0Index58.clone());
        sequences.get(59).set(0, group0Index59.clone());
        // Row 60 is the last write. Reaching the end of the method means all 61 rows now hold a
        // group0 copy at position 0.
        sequences.get(60).set(0, group0Index60.clone());
    }
    
    /**
     * Works the same way as setSlot0, but at position 1 and with the group1 arrays, so each row
     * must already hold two entries. From a fresh table that takes two appends, for instance
     * appendFirstGroup and then appendSecondGroup. The group4 copy at position 1 is then swapped
     * for a group1 copy. If rows have only one entry, row 0 throws IndexOutOfBoundsException
     * before anything is written, because rows grown only by this class's methods all share one
     * length.
     */
    public final void setSlot1() {
        // Rows 0 to 13 all receive arrays of three -74 values from group1. group0 gives those same
        // rows distinct values, so position 0 and position 1 of a row can differ completely after
        // setSlot0 and setSlot1.
        sequences.get(0).set(1, group1Index0.clone());
        sequences.get(1).set(1, group1Index1.clone());
        sequences.get(2).set(1, group1Index2.clone());
        sequences.get(3).set(1, group1Index3.clone());
        sequences.get(4).set(1, group1Index4.clone());
        sequences.get(5).set(1, group1Index5.clone());
        sequences.get(6).set(1, group1Index6.clone());
        sequences.get(7).set(1, group1Index7.clone());
        sequences.get(8).set(1, group1Index8.clone());
        sequences.get(9).set(1, group1Index9.clone());
        sequences.get(10).set(1, group1Index10.clone());
        sequences.get(11).set(1, group1Index11.clone());
        sequences.get(12).set(1, group1Index12.clone());
        sequences.get(13).set(1, group1Index13.clone());
        sequences.get(14).set(1, group1Index14.clone());
        sequences.get(15).set(1, group1Index15.clone());
        sequences.get(16).set(1, group1Index16.clone());
        sequences.get(17).set(1, group1Index17.clone());
        sequences.get(18).set(1, group1Index18.clone());
        sequences.get(19).set(1, group1Index19.clone());
        sequences.get(20).set(1, group1Index20.clone());
        sequences.get(21).set(1, group1Index21.clone());
        sequences.get(22).set(1, group1Index22.clone());
        sequences.get(23).set(1, group1Index23.clone());
        sequences.get(24).set(1, group1Index24.clone());
        sequences.get(25).set(1, group1Index25.clone());
        sequences.get(26).set(1, group1Index26.clone());
        sequences.get(27).set(1, group1Index27.clone());
        sequences.get(28).set(1, group1Index28.clone());
        sequences.get(29).set(1, group1Index29.clone());
        sequences.get(30).set(1, group1Index30.clone());
        sequences.get(31).set(1, group1Index31.clone());
        sequences.get(32).set(1, group1Index32.clone());
        sequences.get(33).set(1, group1Index33.clone());
        sequences.get(34).set(1, group1Index34.clone());
        sequences.get(35).set(1, group1Index35.clone());
        sequences.get(36).set(1, group1Index36.clone());
        sequences.get(37).set(1, group1Index37.clone());
        // Rows 38, 39, 40, 47, 48 and 52 get group1 arrays whose third value is not -74. group3 to
        // group6 hold -74 there. For these rows, replacing an appended copy at position 1 changes
        // the third column as well as the others.
        sequences.get(38).set(1, group1Index38.clone());
        sequences.get(39).set(1, group1Index39.clone());
        sequences.get(40).set(1, group1Index40.clone());
        sequences.get(41).set(1, group1Index41.clone());
        sequences.get(42).set(1, group1Index42.clone());
        sequences.get(43).set(1, group1Index43.clone());
        sequences.get(44).set(1, group1Index44.clone());
        sequences.get(45).set(1, group1Index45.clone());
        sequences.get(46).set(1, group1Index46.clone());
        sequences.get(47).set(1, group1Index47.clone());
        sequences.get(48).set(1, group1Index48.clone());
        sequences.get(49).set(1, group1Index49.clone());
        sequences.get(50).set(1, group1Index50.clone());
        sequences.get(51).set(1, group1Index51.clone());
        sequences.get(52).set(1, group1Index52.clone());
        sequences.get(53).set(1, group1Index53.clone());
        sequences.get(54).set(1, group1Index54.clone());
        sequences.get(55).set(1, group1Index55.clone());
        sequences.get(56).set(1, group1Index56.clone());
        sequences.get(57).set(1, group1Index57.clone());
        sequences.get(58).set(1, group1Index58.clone());
        sequences.get(59).set(1, group1Index59.clone());
        // This is the last row of the walk. Like row 60 of every group, its copy holds {-74, -54,
        // -74}, so only the array identity changes here.
        sequences.get(60).set(1, group1Index60.clone());
    }
    
    /**
     * Writes copies of the group2 arrays. All 61 rows take them at position 2 and so need at
     * least three entries each. As in the other setSlot methods, a row that is too short stops the
     * run with an IndexOutOfBoundsException after the earlier rows are already written. count is
     * not changed.
     */
    public final void setSlot2() {
        // From a fresh table, this needs three appends first. After appendFirstGroup,
        // appendSecondGroup and appendThirdGroup, position 2 holds the group5 copy. That copy is
        // replaced by a group2 copy with exactly the same values, so only the array object
        // changes.
        sequences.get(0).set(2, group2Index0.clone());
        sequences.get(1).set(2, group2Index1.clone());
        sequences.get(2).set(2, group2Index2.clone());
        sequences.get(3).set(2, group2Index3.clone());
        sequences.get(4).set(2, group2Index4.clone());
        sequences.get(5).set(2, group2Index5.clone());
        sequences.get(6).set(2, group2Index6.clone());
        sequences.get(7).set(2, group2Index7.clone());
        sequences.get(8).set(2, group2Index8.clone());
        sequences.get(9).set(2, group2Index9.clone());
        sequences.get(10).set(2, group2Index10.clone());
        sequences.get(11).set(2, group2Index11.clone());
        sequences.get(12).set(2, group2Index12.clone());
        sequences.get(13).set(2, group2Index13.clone());
        sequences.get(14).set(2, group2Index14.clone());
        sequences.get(15).set(2, group2Index15.clone());
        sequences.get(16).set(2, group2Index16.clone());
        sequences.get(17).set(2, group2Index17.clone());
        sequences.get(18).set(2, group2Index18.clone());
        sequences.get(19).set(2, group2Index19.clone());
        sequences.get(20).set(2, group2Index20.clone());
        sequences.get(21).set(2, group2Index21.clone());
        sequences.get(22).set(2, group2Index22.clone());
        sequences.get(23).set(2, group2Index23.clone());
        sequences.get(24).set(2, group2Index24.clone());
        sequences.get(25).set(2, group2Index25.clone());
        sequences.get(26).set(2, group2Index26.clone());
        sequences.get(27).set(2, group2Index27.clone());
        // Row 28 receives {-74, -3, -74}. A group3, group4 or group5 copy at this position carries
        // the same values, while a group6 copy here carries a six-digit middle value that this
        // write replaces.
        sequences.get(28).set(2, group2Index28.clone());
        sequences.get(29).set(2, group2Index29.clone());
        sequences.get(30).set(2, group2Index30.clone());
        sequences.get(31).set(2, group2Index31.clone());
        sequences.get(32).set(2, group2Index32.clone());
        sequences.get(33).set(2, group2Index33.clone());
        sequences.get(34).set(2, group2Index34.clone());
        sequences.get(35).set(2, group2Index35.clone());
        sequences.get(36).set(2, group2Index36.clone());
        sequences.get(37).set(2, group2Index37.clone());
        sequences.get(38).set(2, group2Index38.clone());
        sequences.get(39).set(2, group2Index39.clone());
        sequences.get(40).set(2, group2Index40.clone());
        sequences.get(41).set(2, group2Index41.clone());
        sequences.get(42).set(2, group2Index42.clone());
        sequences.get(43).set(2, group2Index43.clone());
        sequences.get(44).set(2, group2Index44.clone());
        sequences.get(45).set(2, group2Index45.clone());
        sequences.get(46).set(2, group2Index46.clone());
        sequences.get(47).set(2, group2Index47.clone());
        sequences.get(48).set(2, group2Index48.clone());
        sequences.get(49).set(2, group2Index49.clone());
        sequences.get(50).set(2, group2Index50.clone());
        sequences.get(51).set(2, group2Index51.clone());
        sequences.get(52).set(2, group2Index52.clone());
        sequences.get(53).set(2, group2Index53.clone());
        sequences.get(54).set(2, group2Index54.clone());
        sequences.get(55).set(2, group2Index55.clone());
        sequences.get(56).set(2, group2Index56.clone());
        sequences.get(57).set(2, group2Index57.clone());
        sequences.get(58).set(2, group2Index58.clone());
        sequences.get(59).set(2, group2Index59.clone());
        sequences.get(60).set(2, group2Index60.clone()); 
    }
    
    /**
     * Writes copies of the group3 arrays, and all 61 rows take them at position 3, so they need
     * at least four entries each. These are the same static arrays that appendFirstGroup adds, but
     * each call clones them anew, so the entries never share an array. count is not changed.
     */
    public final void setSlot3() {
        // Rows need four entries first. From a fresh table, the four append methods in any order
        // give exactly four, and position 3 then holds the copy from whichever append ran last.
        // With the order First, Second, Third, Fourth, that is the group6 copy. It is replaced
        // here by a group3 copy, so the row then holds group3 values at positions 0 and 3, in two
        // distinct arrays.
        sequences.get(0).set(3, group3Index0.clone());
        sequences.get(1).set(3, group3Index1.clone());
        sequences.get(2).set(3, group3Index2.clone());
        sequences.get(3).set(3, group3Index3.clone());
        sequences.get(4).set(3, group3Index4.clone());
        sequences.get(5).set(3, group3Index5.clone());
        sequences.get(6).set(3, group3Index6.clone());
        sequences.get(7).set(3, group3Index7.clone());
        sequences.get(8).set(3, group3Index8.clone());
        sequences.get(9).set(3, group3Index9.clone());
        sequences.get(10).set(3, group3Index10.clone());
        sequences.get(11).set(3, group3Index11.clone());
        sequences.get(12).set(3, group3Index12.clone());
        sequences.get(13).set(3, group3Index13.clone());
        sequences.get(14).set(3, group3Index14.clone());
        sequences.get(15).set(3, group3Index15.clone());
        sequences.get(16).set(3, group3Index16.clone());
        sequences.get(17).set(3, group3Index17.clone());
        sequences.get(18).set(3, group3Index18.clone());
        sequences.get(19).set(3, group3Index19.clone());
        sequences.get(20).set(3, group3Index20.clone());
        sequences.get(21).set(3, group3Index21.clone());
        sequences.get(22).set(3, group3Index22.clone());
        sequences.get(23).set(3, group3Index23.clone());
        sequences.get(24).set(3, group3Index24.clone());
        sequences.get(25).set(3, group3Index25.clone());
        sequences.get(26).set(3, group3Index26.clone());
        sequences.get(27).set(3, group3Index27.clone());
        sequences.get(28).set(3, group3Index28.clone());
        sequences.get(29).set(3, group3Index29.clone());
        sequences.get(30).set(3, group3Index30.clone());
        sequences.get(31).set(3, group3Index31.clone());
        sequences.get(32).set(3, group3Index32.clone());
        sequences.get(33).set(3, group3Index33.clone());
        sequences.get(34).set(3, group3Index34.clone());
        sequences.get(35).set(3, group3Index35.clone());
        sequences.get(36).set(3, group3Index36.clone());
        sequences.get(37).set(3, group3Index37.clone());
        sequences.get(38).set(3, group3Index38.clone());
        sequences.get(39).set(3, group3Index39.clone());
        sequences.get(40).set(3, group3Index40.clone());
        sequences.get(41).set(3, group3Index41.clone());
        sequences.get(42).set(3, group3Index42.clone());
        sequences.get(43).set(3, group3Index43.clone());
        sequences.get(44).set(3, group3Index44.clone());
        sequences.get(45).set(3, group3Index45.clone());
        sequences.get(46).set(3, group3Index46.clone());
        sequences.get(47).set(3, group3Index47.clone());
        sequences.get(48).set(3, group3Index48.clone());
        sequences.get(49).set(3, group3Index49.clone());
        sequences.get(50).set(3, group3Index50.clone());
        sequences.get(51).set(3, group3Index51.clone());
        sequences.get(52).set(3, group3Index52.clone());
        sequences.get(53).set(3, group3Index53.clone());
        sequences.get(54).set(3, group3Index54.clone());
        sequences.get(55).set(3, group3Index55.clone());
        sequences.get(56).set(3, group3Index56.clone());
        sequences.get(57).set(3, group3Index57.clone());
        sequences.get(58).set(3, group3Index58.clone());
        sequences.get(59).set(3, group3Index59.clone());
        // If an earlier row had thrown, this row would keep its old position-3 entry. Reaching
        // this line means every earlier row has already taken its group3 copy.
        sequences.get(60).set(3, group3Index60.clone());
    }
    
    /**
     * Writes copies of the group4 arrays, and all 61 rows take them at position 4, so they need
     * at least five entries each. These are the same static arrays that appendSecondGroup adds,
     * each cloned anew. count is not changed.
     */
    public final void setSlot4() {
        // Position 4 exists only once each row holds five entries, so the four append methods run
        // once each are not enough. At least one append must run twice, for example
        // appendFirstGroup after the other four. That leaves a group3 copy at position 4, which
        // this call replaces with a group4 copy of identical values.
        sequences.get(0).set(4, group4Index0.clone());
        sequences.get(1).set(4, group4Index1.clone());
        sequences.get(2).set(4, group4Index2.clone());
        sequences.get(3).set(4, group4Index3.clone());
        sequences.get(4).set(4, group4Index4.clone());
        sequences.get(5).set(4, group4Index5.clone());
        sequences.get(6).set(4, group4Index6.clone());
        sequences.get(7).set(4, group4Index7.clone());
        sequences.get(8).set(4, group4Index8.clone());
        sequences.get(9).set(4, group4Index9.clone());
        sequences.get(10).set(4, group4Index10.clone());
        sequences.get(11).set(4, group4Index11.clone());
        sequences.get(12).set(4, group4Index12.clone());
        sequences.get(13).set(4, group4Index13.clone());
        sequences.get(14).set(4, group4Index14.clone());
        sequences.get(15).set(4, group4Index15.clone());
        sequences.get(16).set(4, group4Index16.clone());
        sequences.get(17).set(4, group4Index17.clone());
        sequences.get(18).set(4, group4Index18.clone());
        sequences.get(19).set(4, group4Index19.clone());
        sequences.get(20).set(4, group4Index20.clone());
        sequences.get(21).set(4, group4Index21.clone());
        sequences.get(22).set(4, group4Index22.clone());
        sequences.get(23).set(4, group4Index23.clone());
        sequences.get(24).set(4, group4Index24.clone());
        sequences.get(25).set(4, group4Index25.clone());
        sequences.get(26).set(4, group4Index26.clone());
        sequences.get(27).set(4, group4Index27.clone());
        sequences.get(28).set(4, group4Index28.clone());
        sequences.get(29).set(4, group4Index29.clone());
        sequences.get(30).set(4, group4Index30.clone());
        sequences.get(31).set(4, group4Index31.clone());
        sequences.get(32).set(4, group4Index32.clone());
        sequences.get(33).set(4, group4Index33.clone());
        sequences.get(34).set(4, group4Index34.clone());
        sequences.get(35).set(4, group4Index35.clone());
        sequences.get(36).set(4, group4Index36.clone());
        sequences.get(37).set(4, group4Index37.clone());
        sequences.get(38).set(4, group4Index38.clone());
        sequences.get(39).set(4, group4Index39.clone());
        sequences.get(40).set(4, group4Index40.clone());
        sequences.get(41).set(4, group4Index41.clone());
        sequences.get(42).set(4, group4Index42.clone());
        sequences.get(43).set(4, group4Index43.clone());
        sequences.get(44).set(4, group4Index44.clone());
        sequences.get(45).set(4, group4Index45.clone());
        sequences.get(46).set(4, group4Index46.clone());
        sequences.get(47).set(4, group4Index47.clone());
        sequences.get(48).set(4, group4Index48.clone());
        sequences.get(49).set(4, group4Index49.clone());
        sequences.get(50).set(4, group4Index50.clone());
        sequences.get(51).set(4, group4Index51.clone());
        sequences.get(52).set(4, group4Index52.clone());
        sequences.get(53).set(4, group4Index53.clone());
        sequences.get(54).set(4, group4Index54.clone());
        sequences.get(55).set(4, group4Index55.clone());
        sequences.get(56).set(4, group4Index56.clone());
        sequences.get(57).set(4, group4Index57.clone());
        sequences.get(58).set(4, group4Index58.clone());
        sequences.get(59).set(4, group4Index59.clone());
        sequences.get(60).set(4, group4Index60.clone());
    }
    
    /**
     * Writes copies of the group5 arrays, and all 61 rows take them at position 5, so they need
     * at least six entries each. These are the same static arrays that appendThirdGroup adds, each
     * cloned anew. count is not changed.
     */
    public final void setSlot5() {
        // Rows need six entries here. group3, group4 and group5 hold the same values, so replacing
        // a copy of any of them at position 5 changes only which array object sits there. Only a
        // group6 copy at position 5 changes in value here, in the middle column of rows 0 to 39
        // and 42 to 51.
        sequences.get(0).set(5, group5Index0.clone());
        sequences.get(1).set(5, group5Index1.clone());
        sequences.get(2).set(5, group5Index2.clone());
        sequences.get(3).set(5, group5Index3.clone());
        sequences.get(4).set(5, group5Index4.clone());
        sequences.get(5).set(5, group5Index5.clone());
        sequences.get(6).set(5, group5Index6.clone());
        sequences.get(7).set(5, group5Index7.clone());
        sequences.get(8).set(5, group5Index8.clone());
        sequences.get(9).set(5, group5Index9.clone());
        sequences.get(10).set(5, group5Index10.clone());
        sequences.get(11).set(5, group5Index11.clone());
        sequences.get(12).set(5, group5Index12.clone());
        sequences.get(13).set(5, group5Index13.clone());
        sequences.get(14).set(5, group5Index14.clone());
        sequences.get(15).set(5, group5Index15.clone());
        sequences.get(16).set(5, group5Index16.clone());
        sequences.get(17).set(5, group5Index17.clone());
        sequences.get(18).set(5, group5Index18.clone());
        sequences.get(19).set(5, group5Index19.clone());
        sequences.get(20).set(5, group5Index20.clone());
        sequences.get(21).set(5, group5Index21.clone());
        sequences.get(22).set(5, group5Index22.clone());
        sequences.get(23).set(5, group5Index23.clone());
        sequences.get(24).set(5, group5Index24.clone());
        sequences.get(25).set(5, group5Index25.clone());
        sequences.get(26).set(5, group5Index26.clone());
        sequences.get(27).set(5, group5Index27.clone());
        sequences.get(28).set(5, group5Index28.clone());
        sequences.get(29).set(5, group5Index29.clone());
        sequences.get(30).set(5, group5Index30.clone());
        sequences.get(31).set(5, group5Index31.clone());
        sequences.get(32).set(5, group5Index32.clone());
        sequences.get(33).set(5, group5Index33.clone());
        sequences.get(34).set(5, group5Index34.clone());
        sequences.get(35).set(5, group5Index35.clone());
        sequences.get(36).set(5, group5Index36.clone());
        sequences.get(37).set(5, group5Index37.clone());
        sequences.get(38).set(5, group5Index38.clone());
        sequences.get(39).set(5, group5Index39.clone());
        sequences.get(40).set(5, group5Index40.clone());
        sequences.get(41).set(5, group5Index41.clone());
        sequences.get(42).set(5, group5Index42.clone());
        sequences.get(43).set(5, group5Index43.clone());
        sequences.get(44).set(5, group5Index44.clone());
        sequences.get(45).set(5, group5Index45.clone());
        sequences.get(46).set(5, group5Index46.clone());
        sequences.get(47).set(5, group5Index47.clone());
        sequences.get(48).set(5, group5Index48.clone());
        sequences.get(49).set(5, group5Index49.clone());
        sequences.get(50).set(5, group5Index50.clone());
        sequences.get(51).set(5, group5Index51.clone());
        sequences.get(52).set(5, group5Index52.clone());
        sequences.get(53).set(5, group5Index53.clone());
        sequences.get(54).set(5, group5Index54.clone());
        sequences.get(55).set(5, group5Index55.clone());
        sequences.get(56).set(5, group5Index56.clone());
        sequences.get(57).set(5, group5Index57.clone());
        sequences.get(58).set(5, group5Index58.clone());
        sequences.get(59).set(5, group5Index59.clone());
        sequences.get(60).set(5, group5Index60.clone());
    }
    
    public final int appendFourthGroup() {
        // add does not depend on the current length the way set does. That is why this method
        // works on a fresh table, and it is one way to create the positions that the setSlot
        // methods need.
        sequences.get(0).add(group6Index0.clone());
        sequences.get(1).add(group6Index1.clone());
        sequences.get(2).add(group6Index2.clone());
        sequences.get(3).add(group6Index3.clone());
        sequences.get(4).add(group6Index4.clone());
        sequences.get(5).add(group6Index5.clone());
        sequences.get(6).add(group6Index6.clone());
        sequences.get(7).add(group6Index7.clone());
        sequences.get(8).add(group6Index8.clone());
        sequences.get(9).add(group6Index9.clone());
        sequences.get(10).add(group6Index10.clone());
        sequences.get(11).add(group6Index11.clone());
        sequences.get(12).add(group6Index12.clone());
        sequences.get(13).add(group6Index13.clone());
        sequences.get(14).add(group6Index14.clone());
        sequences.get(15).add(group6Index15.clone());
        sequences.get(16).add(group6Index16.clone());
        sequences.get(17).add(group6Index17.clone());
        sequences.get(18).add(group6Index18.clone());
        sequences.get(19).add(group6Index19.clone());
        sequences.get(20).add(group6Index20.clone());
        sequences.get(21).add(group6Index21.clone());
        sequences.get(22).add(group6Index22.clone());
        sequences.get(23).add(group6Index23.clone());
        sequences.get(24).add(group6Index24.clone());
        sequences.get(25).add(group6Index25.clone());
        sequences.get(26).add(group6Index26.clone());
        sequences.get(27).add(group6Index27.clone());
        sequences.get(28).add(group6Index28.clone());
        sequences.get(29).add(group6Index29.clone());
        sequences.get(30).add(group6Index30.clone());
        sequences.get(31).add(group6Index31.clone());
        sequences.get(32).add(group6Index32.clone());
        sequences.get(33).add(group6Index33.clone());
        sequences.get(34).add(group6Index34.clone());
        sequences.get(35).add(group6Index35.clone());
        sequences.get(36).add(group6Index36.clone());
        sequences.get(37).add(group6Index37.clone());
        sequences.get(38).add(group6Index38.clone());
        sequences.get(39).add(group6Index39.clone());
        sequences.get(40).add(group6Index40.clone());
        sequences.get(41).add(group6Index41.clone());
        sequences.get(42).add(group6Index42.clone());
        sequences.get(43).add(group6Index43.clone());
        sequences.get(44).add(group6Index44.clone());
        sequences.get(45).add(group6Index45.clone());
        sequences.get(46).add(group6Index46.clone());
        sequences.get(47).add(group6Index47.clone());
        sequences.get(48).add(group6Index48.clone());
        sequences.get(49).add(group6Index49.clone());
        sequences.get(50).add(group6Index50.clone());
        sequences.get(51).add(group6Index51.clone());
        sequences.get(52).add(group6Index52.clone());
        sequences.get(53).add(group6Index53.clone());
        sequences.get(54).add(group6Index54.clone());
        sequences.get(55).add(group6Index55.clone());
        sequences.get(56).add(group6Index56.clone());
        sequences.get(57).add(group6Index57.clone());
        sequences.get(58).add(group6Index58.clone());
        sequences.get(59).add(group6Index59.clone());
        sequences.get(60).add(group6Index60.clone());
        
        // The assignment and the return use the same value. If outside code had given row 0 extra
        // entries, count would follow row 0 rather than the other rows.
        return count = sequences.get(0).size();
    }
    
    /**
     * Adds a clone of group3IndexI at the end of row I, growing each row by one, and leaves count
     * as it was. On a fresh table this gives each row a single entry at position 0, which is what
     * setSlot0 needs before it can run. The clone is taken at call time, so a change written into
     * a group3 array reaches only copies made after the change.
     */
    public final void appendFirstGroup() {
        sequences.get(0).add(group3Index0.clone());
        sequences.get(1).add(group3Index1.clone());
        sequences.get(2).add(group3Index2.clone());
        sequences.get(3).add(group3Index3.clone());
        sequences.get(4).add(group3Index4.clone());
        sequences.get(5).add(group3Index5.clone());
        sequences.get(6).add(group3Index6.clone());
        sequences.get(7).add(group3Index7.clone());
        sequences.get(8).add(group3Index8.clone());
        sequences.get(9).add(group3Index9.clone());
        sequences.get(10).add(group3Index10.clone());
        sequences.get(11).add(group3Index11.clone());
        sequences.get(12).add(group3Index12.clone());
        sequences.get(13).add(group3Index13.clone());
        sequences.get(14).add(group3Index14.clone());
        sequences.get(15).add(group3Index15.clone());
        sequences.get(16).add(group3Index16.clone());
        sequences.get(17).add(group3Index17.clone());
        sequences.get(18).add(group3Index18.clone());
        sequences.get(19).add(group3Index19.clone());
        sequences.get(20).add(group3Index20.clone());
        sequences.get(21).add(group3Index21.clone());
        sequences.get(22).add(group3Index22.clone());
        sequences.get(23).add(group3Index23.clone());
        sequences.get(24).add(group3Index24.clone());
        sequences.get(25).add(group3Index25.clone());
        sequences.get(26).add(group3Index26.clone());
        sequences.get(27).add(group3Index27.clone());
        sequences.get(28).add(group3Index28.clone());
        sequences.get(29).add(group3Index29.clone());
        sequences.get(30).add(group3Index30.clone());
        sequences.get(31).add(group3Index31.clone());
        sequences.get(32).add(group3Index32.clone());
        sequences.get(33).add(group3Index33.clone());
        sequences.get(34).add(group3Index34.clone());
        sequences.get(35).add(group3Index35.clone());
        sequences.get(36).add(group3Index36.clone());
        sequences.get(37).add(group3Index37.clone());
        sequences.get(38).add(group3Index38.clone());
        sequences.get(39).add(group3Index39.clone());
        sequences.get(40).add(group3Index40.clone());
        sequences.get(41).add(group3Index41.clone());
        sequences.get(42).add(group3Index42.clone());
        sequences.get(43).add(group3Index43.clone());
        sequences.get(44).add(group3Index44.clone());
        sequences.get(45).add(group3Index45.clone());
        sequences.get(46).add(group3Index46.clone());
        sequences.get(47).add(group3Index47.clone());
        sequences.get(48).add(group3Index48.clone());
        sequences.get(49).add(group3Index49.clone());
        sequences.get(50).add(group3Index50.clone());
        sequences.get(51).add(group3Index51.clone());
        sequences.get(52).add(group3Index52.clone());
        sequences.get(53).add(group3Index53.clone());
        sequences.get(54).add(group3Index54.clone());
        sequences.get(55).add(group3Index55.clone());
        sequences.get(56).add(group3Index56.clone());
        sequences.get(57).add(group3Index57.clone());
        sequences.get(58).add(group3Index58.clone());
        sequences.get(59).add(group3Index59.clone());
        // After this last add, every row is one entry longer than before the call. The method
        // returns nothing, so a caller that needs the length must read a row's size or use the
        // value appendFourthGroup returns.
        sequences.get(60).add(group3Index60.clone());
    }
    
    public final void appendSecondGroup() {
        sequences.get(0).add(group4Index0.clone());
        sequences.get(1).add(group4Index1.clone());
        sequences.get(2).add(group4Index2.clone());
        sequences.get(3).add(group4Index3.clone());
        sequences.get(4).add(group4Index4.clone());
        sequences.get(5).add(group4Index5.clone());
        sequences.get(6).add(group4Index6.clone());
        sequences.get(7).add(group4Index7.clone());
        sequences.get(8).add(group4Index8.clone());
        sequences.get(9).add(group4Index9.clone());
        sequences.get(10).add(group4Index10.clone());
        sequences.get(11).add(group4Index11.clone());
        sequences.get(12).add(group4Index12.clone());
        sequences.get(13).add(group4Index13.clone());
        sequences.get(14).add(group4Index14.clone());
        sequences.get(15).add(group4Index15.clone());
        sequences.get(16).add(group4Index16.clone());
        sequences.get(17).add(group4Index17.clone());
        sequences.get(18).add(group4Index18.clone());
        sequences.get(19).add(group4Index19.clone());
        sequences.get(20).add(group4Index20.clone());
        sequences.get(21).add(group4Index21.clone());
        sequences.get(22).add(group4Index22.clone());
        sequences.get(23).add(group4Index23.clone());
        sequences.get(24).add(group4Index24.clone());
        sequences.get(25).add(group4Index25.clone());
        sequences.get(26).add(group4Index26.clone());
        sequences.get(27).add(group4Index27.clone());
        sequences.get(28).add(group4Index28.clone());
        sequences.get(29).add(group4Index29.clone());
        sequences.get(30).add(group4Index30.clone());
        sequences.get(31).add(group4Index31.clone());
        sequences.get(32).add(group4Index32.clone());
        sequences.get(33).add(group4Index33.clone());
        sequences.get(34).add(group4Index34.clone());
        sequences.get(35).add(group4Index35.clone());
        sequences.get(36).add(group4Index36.clone());
        sequences.get(37).add(group4Index37.clone());
        sequences.get(38).add(group4Index38.clone());
        sequences.get(39).add(group4Index39.clone());
        sequences.get(40).add(group4Index40.clone());
        sequences.get(41).add(group4Index41.clone());
        sequences.get(42).add(group4Index42.clone());
        sequences.get(43).add(group4Index43.clone());
        sequences.get(44).add(group4Index44.clone());
        sequences.get(45).add(group4Index45.clone());
        sequences.get(46).add(group4Index46.clone());
        sequences.get(47).add(group4Index47.clone());
        sequences.get(48).add(group4Index48.clone());
        sequences.get(49).add(group4Index49.clone());
        sequences.get(50).add(group4Index50.clone());
        sequences.get(51).add(group4Index51.clone());
        sequences.get(52).add(group4Index52.clone());
        sequences.get(53).add(group4Index53.clone());
        sequences.get(54).add(group4Index54.clone());
        sequences.get(55).add(group4Index55.clone());
        sequences.get(56).add(group4Index56.clone());
        sequences.get(57).add(group4Index57.clone());
        sequences.get(58).add(group4Index58.clone());
        sequences.get(59).add(group4Index59.clone());
        sequences.get(60).add(group4Index60.clone()); 
    }
    
    /**
     * Grows each row by one with a clone of its group5 array, the same source that setSlot5
     * copies. Run in the order First, Second, Third on a fresh table, the rows reach length 3.
     * That is enough for setSlot0 through setSlot2, but not for setSlot3.
     */
    public final void appendThirdGroup() {
        sequences.get(0).add(group5Index0.clone());
        sequences.get(1).add(group5Index1.clone());
        sequences.get(2).add(group5Index2.clone());
        sequences.get(3).add(group5Index3.clone());
        sequences.get(4).add(group5Index4.clone());
        sequences.get(5).add(group5Index5.clone());
        sequences.get(6).add(group5Index6.clone());
        sequences.get(7).add(group5Index7.clone());
        sequences.get(8).add(group5Index8.clone());
        sequences.get(9).add(group5Index9.clone());
        sequences.get(10).add(group5Index10.clone());
        sequences.get(11).add(group5Index11.clone());
        sequences.get(12).add(group5Index12.clone());
        sequences.get(13).add(group5Index13.clone());
        sequences.get(14).add(group5Index14.clone());
        sequences.get(15).add(group5Index15.clone());
        sequences.get(16).add(group5Index16.clone());
        sequences.get(17).add(group5Index17.clone());
        sequences.get(18).add(group5Index18.clone());
        sequences.get(19).add(group5Index19.clone());
        sequences.get(20).add(group5Index20.clone());
        sequences.get(21).add(group5Index21.clone());
        sequences.get(22).add(group5Index22.clone());
        sequences.get(23).add(group5Index23.clone());
        sequences.get(24).add(group5Index24.clone());
        sequences.get(25).add(group5Index25.clone());
        sequences.get(26).add(group5Index26.clone());
        sequences.get(27).add(group5Index27.clone());
        sequences.get(28).add(group5Index28.clone());
        sequences.get(29).add(group5Index29.clone());
        sequences.get(30).add(group5Index30.clone());
        sequences.get(31).add(group5Index31.clone());
        sequences.get(32).add(group5Index32.clone());
        sequences.get(33).add(group5Index33.clone());
        sequences.get(34).add(group5Index34.clone());
        sequences.get(35).add(group5Index35.clone());
        sequences.get(36).add(group5Index36.clone());
        sequences.get(37).add(group5Index37.clone());
        sequences.get(38).add(group5Index38.clone());
        sequences.get(39).add(group5Index39.clone());
        sequences.get(40).add(group5Index40.clone());
        sequences.get(41).add(group5Index41.clone());
        sequences.get(42).add(group5Index42.clone());
        sequences.get(43).add(group5Index43.clone());
        sequences.get(44).add(group5Index44.clone());
        sequences.get(45).add(group5Index45.clone());
        sequences.get(46).add(group5Index46.clone());
        sequences.get(47).add(group5Index47.clone());
        sequences.get(48).add(group5Index48.clone());
        sequences.get(49).add(group5Index49.clone());
        sequences.get(50).add(group5Index50.clone());
        sequences.get(51).add(group5Index51.clone());
        sequences.get(52).add(group5Index52.clone());
        sequences.get(53).add(group5Index53.clone());
        sequences.get(54).add(group5Index54.clone());
        sequences.get(55).add(group5Index55.clone());
        sequences.get(56).add(group5Index56.clone());
        sequences.get(57).add(group5Index57.clone());
        sequences.get(58).add(group5Index58.clone());
        sequences.get(59).add(group5Index59.clone());
        // count still shows its earlier value after this last add. On a table that has not yet run
        // appendFourthGroup, it reads 5 even when rows hold only three entries.
        sequences.get(60).add(group5Index60.clone());
    }
    
    public static final int[] group0Index0 = {126, 96, 27};
    public static final int[] group0Index1 = {33, 49, -101};
    public static final int[] group0Index2 = {64, 50, -102};
    public static final int[] group0Index3 = {35, 51, -103};
    public static final int[] group0Index4 = {36, 52, -104};
    public static final int[] group0Index5 = {37, 53, -105};
    public static final int[] group0Index6 = {94, 54, -106};
    public static final int[] group0Index7 = {38, 55, -107};
    public static final int[] group0Index8 = {42, 56, -108};
    public static final int[] group0Index9 = {40, 57, -109};
    public static final int[] group0Index10 = {41, 48, -110};
    public static final int[] group0Index11 = {95, 45, -111};
    public static final int[] group0Index12 = {43, 61, -112};
    /**
     * Rows 13 to 24 of group0 have -74 in the first and third columns and differ from one another
     * only in the middle value.
     */
    public static final int[] group0Index13 = {-74, 8, -74};
    public static final int[] group0Index14 = {-74, 9, -74};
    public static final int[] group0Index15 = {-74, 81, -74};
    public static final int[] group0Index16 = {-74, 87, -74};
    public static final int[] group0Index17 = {-74, 69, -74};
    public static final int[] group0Index18 = {-74, 82, -74};
    public static final int[] group0Index19 = {-74, 84, -74};
    public static final int[] group0Index20 = {-74, 89, -74};
    public static final int[] group0Index21 = {-74, 85, -74};
    public static final int[] group0Index22 = {-74, 73, -74};
    public static final int[] group0Index23 = {-74, 79, -74};
    public static final int[] group0Index24 = {-74, 80, -74};
    /**
     * Rows 25 to 27 carry values other than -74 in the first and middle columns, and -74 in the
     * third.
     */
    public static final int[] group0Index25 = {123, 91, -74};
    public static final int[] group0Index26 = {125, 93, -74};
    public static final int[] group0Index27 = {124, 92, -74};
    public static final int[] group0Index28 = {-74, -15, -74};
    public static final int[] group0Index29 = {-74, 65, -74};
    public static final int[] group0Index30 = {-74, 83, -74};
    public static final int[] group0Index31 = {-74, 68, -74};
    public static final int[] group0Index32 = {-74, 70, -74};
    public static final int[] group0Index33 = {-74, 71, -74};
    public static final int[] group0Index34 = {-74, 72, -74};
    public static final int[] group0Index35 = {-74, 74, -74};
    public static final int[] group0Index36 = {-74, 75, -74};
    public static final int[] group0Index37 = {-74, 76, -74};
    public static final int[] group0Index38 = {58, 59, -74};
    public static final int[] group0Index39 = {34, 39, -74};
    public static final int[] group0Index40 = {-74, 13, -74};
    public static final int[] group0Index41 = {-74, -84, -74};
    /**
     * The third values of rows 42 to 44 (-10006, -10005, -10004) and rows 49 to 51 (-10001,
     * -10002, -10003) are the same in all eight groups. Whichever group fills a position, those
     * rows keep these third values.
     */
    public static final int[] group0Index42 = {-74, 90, -10006};
    public static final int[] group0Index43 = {-201, 88, -10005};
    public static final int[] group0Index44 = {-203, 67, -10004};
    public static final int[] group0Index45 = {-74, 86, -74};
    public static final int[] group0Index46 = {-74, 66, -74};
    public static final int[] group0Index47 = {-74, 78, -89};
    public static final int[] group0Index48 = {-74, 77, -90};
    public static final int[] group0Index49 = {60, 44, -10001};
    public static final int[] group0Index50 = {62, 46, -10002};
    public static final int[] group0Index51 = {63, 47, -10003};
    public static final int[] group0Index52 = {-74, -86, -74};
    /**
     * Rows 53 to 60 hold identical arrays in all eight groups, so any setSlot or append gives
     * these rows a copy with the same values, whatever the group. Row 52 is the same in every
     * group except group1, which has -112 in the middle and 13 in the third column where the
     * others have -86 and -74.
     */
    public static final int[] group0Index53 = {-74, -52, -74};
    public static final int[] group0Index54 = {-74, -76, -74};
    public static final int[] group0Index55 = {-74, -56, -74};
    public static final int[] group0Index56 = {-74, 32, -74};
    public static final int[] group0Index57 = {-74, -58, -74};
    public static final int[] group0Index58 = {-74, -78, -74};
    public static final int[] group0Index59 = {-74, -88, -74};
    public static final int[] group0Index60 = {-74, -54, -74};
    
    /**
     * Rows 0 to 13 of group1 are all -74. Several middle values here repeat group0 values taken
     * from other columns and rows. Rows 14 to 26 repeat the group0 first column of rows 0 to 12.
     * Rows 28 to 37 repeat the group0 middle column of rows 0 to 9. Rows 41 to 52 repeat the
     * group0 third column of rows 1 to 12. The two groups are separate literals, so an edit to one
     * is not reflected in the other.
     */
    public static final int[] group1Index0 = {-74, -74, -74};
    public static final int[] group1Index1 = {-74, -74, -74};
    public static final int[] group1Index2 = {-74, -74, -74};
    public static final int[] group1Index3 = {-74, -74, -74};
    public static final int[] group1Index4 = {-74, -74, -74};
    public static final int[] group1Index5 = {-74, -74, -74};
    public static final int[] group1Index6 = {-74, -74, -74};
    public static final int[] group1Index7 = {-74, -74, -74};
    public static final int[] group1Index8 = {-74, -74, -74};
    public static final int[] group1Index9 = {-74, -74, -74};
    public static final int[] group1Index10 = {-74, -74, -74};
    public static final int[] group1Index11 = {-74, -74, -74};
    public static final int[] group1Index12 = {-74, -74, -74};
    public static final int[] group1Index13 = {-74, -74, -74};
    public static final int[] group1Index14 = {-74, 126, -74};
    public static final int[] group1Index15 = {-74, 33, -74};
    public static final int[] group1Index16 = {-74, 64, -74};
    public static final int[] group1Index17 = {-74, 35, -74};
    public static final int[] group1Index18 = {-74, 36, -74};
    public static final int[] group1Index19 = {-74, 37, -74};
    public static final int[] group1Index20 = {-74, 94, -74};
    public static final int[] group1Index21 = {-74, 38, -74};
    public static final int[] group1Index22 = {-74, 42, -74};
    public static final int[] group1Index23 = {-74, 40, -74};
    public static final int[] group1Index24 = {-74, 41, -74};
    public static final int[] group1Index25 = {-74, 95, -74};
    public static final int[] group1Index26 = {-74, 43, -74};
    public static final int[] group1Index27 = {-74, 8, -74};
    public static final int[] group1Index28 = {-74, 96, -74};
    public static final int[] group1Index29 = {-74, 49, -74};
    public static final int[] group1Index30 = {-74, 50, -74};
    public static final int[] group1Index31 = {-74, 51, -74};
    public static final int[] group1Index32 = {-74, 52, -74};
    public static final int[] group1Index33 = {-74, 53, -74};
    public static final int[] group1Index34 = {-74, 54, -74};
    public static final int[] group1Index35 = {-74, 55, -74};
    public static final int[] group1Index36 = {-74, 56, -74};
    public static final int[] group1Index37 = {-74, 57, -74};
    /**
     * Rows 38 and 39 keep group0's first values, 58 and 34, but change the other two columns. Row
     * 40 has 61 and -64 where group0 has 13 and -74.
     */
    public static final int[] group1Index38 = {58, 48, 44}; 
    public static final int[] group1Index39 = {34, 45, 46};    
    public static final int[] group1Index40 = {-74, 61, -64};    
    public static final int[] group1Index41 = {-74, -101, -74};        
    public static final int[] group1Index42 = {-74, -102, -10006};            
    public static final int[] group1Index43 = {-74, -103, -10005};        
    public static final int[] group1Index44 = {-74, -104, -10004};        
    public static final int[] group1Index45 = {-74, -105, -74};        
    public static final int[] group1Index46 = {-74, -106, -74};        
    /**
     * The third values -89 and -90 of rows 47 and 48 appear only in group0 and group1. Groups 2 to
     * 7 hold -74 at those positions.
     */
    public static final int[] group1Index47 = {-74, -107, -89};        
    public static final int[] group1Index48 = {-74, -108, -90};        
    public static final int[] group1Index49 = {-74, -109, -10001};            
    public static final int[] group1Index50 = {-74, -110, -10002};            
    public static final int[] group1Index51 = {-74, -111, -10003};            
    public static final int[] group1Index52 = {-74, -112, 13};            
    public static final int[] group1Index53 = {-74, -52, -74};
    public static final int[] group1Index54 = {-74, -76, -74};
    public static final int[] group1Index55 = {-74, -56, -74};
    public static final int[] group1Index56 = {-74, 32, -74}; 
    public static final int[] group1Index57 = {-74, -58, -74};
    public static final int[] group1Index58 = {-74, -78, -74};
    public static final int[] group1Index59 = {-74, -88, -74};
    public static final int[] group1Index60 = {-74, -54, -74};
    
    /**
     * group2, group3, group4, group5 and group7 hold the same values element for element and
     * differ only as separate array objects. Copies from any of them compare equal with
     * Arrays.equals, but they are distinct references.
     */
    public static final int[] group2Index0 = {-74, -74, -74};
    public static final int[] group2Index1 = {-74, -74, -74};
    public static final int[] group2Index2 = {-74, -74, -74};
    public static final int[] group2Index3 = {-74, -74, -74};
    public static final int[] group2Index4 = {-74, -74, -74};
    public static final int[] group2Index5 = {-74, -74, -74};
    public static final int[] group2Index6 = {-74, -74, -74};
    public static final int[] group2Index7 = {-74, -74, -74};
    public static final int[] group2Index8 = {-74, -74, -74};
    public static final int[] group2Index9 = {-74, -74, -74};
    public static final int[] group2Index10 = {-74, -74, -74};
    public static final int[] group2Index11 = {-74, -74, -74};
    public static final int[] group2Index12 = {-74, -74, -74};
    public static final int[] group2Index13 = {-74, -74, -74};
    public static final int[] group2Index14 = {-74, -74, -74};
    public static final int[] group2Index15 = {-74, -74, -74};
    public static final int[] group2Index16 = {-74, -74, -74};
    public static final int[] group2Index17 = {-74, -74, -74};
    public static final int[] group2Index18 = {-74, -74, -74};
    public static final int[] group2Index19 = {-74, -74, -74};
    public static final int[] group2Index20 = {-74, -74, -74};
    public static final int[] group2Index21 = {-74, -74, -74};
    public static final int[] group2Index22 = {-74, -74, -74};
    public static final int[] group2Index23 = {-74, -74, -74};
    public static final int[] group2Index24 = {-74, -74, -74};
    public static final int[] group2Index25 = {-74, -74, -74};
    public static final int[] group2Index26 = {-74, -74, -74};
    public static final int[] group2Index27 = {-74, -74, -74};
    /**
     * In these five matching groups, row 28 is the only row from 0 to 39 whose middle value is not
     * -74.
     */
    public static final int[] group2Index28 = {-74, -3, -74};
    public static final int[] group2Index29 = {-74, -74, -74};    
    public static final int[] group2Index30 = {-74, -74, -74};
    public static final int[] group2Index31 = {-74, -74, -74};
    public static final int[] group2Index32 = {-74, -74, -74};
    public static final int[] group2Index33 = {-74, -74, -74};
    public static final int[] group2Index34 = {-74, -74, -74};
    public static final int[] group2Index35 = {-74, -74, -74};
    public static final int[] group2Index36 = {-74, -74, -74};
    public static final int[] group2Index37 = {-74, -74, -74};
    public static final int[] group2Index38 = {-74, -74, -74};
    public static final int[] group2Index39 = {-74, -74, -74};
    /**
     * Rows 40 and 41 here match group0 rows 40 and 41 exactly, while group1 differs at row 40.
     */
    public static final int[] group2Index40 = {-74, 13, -74};
    public static final int[] group2Index41 = {-74, -84, -74};
    public static final int[] group2Index42 = {-74, -74, -10006};
    public static final int[] group2Index43 = {-74, -74, -10005};
    public static final int[] group2Index44 = {-74, -74, -10004};
    public static final int[] group2Index45 = {-74, -74, -74};
    public static final int[] group2Index46 = {-74, -74, -74};
    public static final int[] group2Index47 = {-74, -74, -74};
    public static final int[] group2Index48 = {-74, -74, -74};
    public static final int[] group2Index49 = {-74, -74, -10001};
    public static final int[] group2Index50 = {-74, -74, -10002};
    public static final int[] group2Index51 = {-74, -74, -10003};
    public static final int[] group2Index52 = {-74, -86, -74};
    public static final int[] group2Index53 = {-74, -52, -74};
    public static final int[] group2Index54 = {-74, -76, -74};
    public static final int[] group2Index55 = {-74, -56, -74};
    public static final int[] group2Index56 = {-74, 32, -74};
    public static final int[] group2Index57 = {-74, -58, -74};
    public static final int[] group2Index58 = {-74, -78, -74};
    public static final int[] group2Index59 = {-74, -88, -74};
    public static final int[] group2Index60 = {-74, -54, -74};
    
    /**
     * Every entry that appendFirstGroup and setSlot3 create starts from these arrays' contents at
     * the moment of the call. The elements can be written, so a change made between two calls
     * makes the resulting copies differ from each other.
     */
    public static final int[] group3Index0 = {-74, -74, -74};
    public static final int[] group3Index1 = {-74, -74, -74};
    public static final int[] group3Index2 = {-74, -74, -74};
    public static final int[] group3Index3 = {-74, -74, -74};
    public static final int[] group3Index4 = {-74, -74, -74};
    public static final int[] group3Index5 = {-74, -74, -74};
    public static final int[] group3Index6 = {-74, -74, -74};
    public static final int[] group3Index7 = {-74, -74, -74};
    public static final int[] group3Index8 = {-74, -74, -74};
    public static final int[] group3Index9 = {-74, -74, -74};
    public static final int[] group3Index10 = {-74, -74, -74};
    public static final int[] group3Index11 = {-74, -74, -74};
    public static final int[] group3Index12 = {-74, -74, -74};
    public static final int[] group3Index13 = {-74, -74, -74};
    public static final int[] group3Index14 = {-74, -74, -74};
    public static final int[] group3Index15 = {-74, -74, -74};
    public static final int[] group3Index16 = {-74, -74, -74};
    public static final int[] group3Index17 = {-74, -74, -74};
    public static final int[] group3Index18 = {-74, -74, -74};
    public static final int[] group3Index19 = {-74, -74, -74};
    public static final int[] group3Index20 = {-74, -74, -74};
    public static final int[] group3Index21 = {-74, -74, -74};
    public static final int[] group3Index22 = {-74, -74, -74};
    public static final int[] group3Index23 = {-74, -74, -74};
    public static final int[] group3Index24 = {-74, -74, -74};
    public static final int[] group3Index25 = {-74, -74, -74};
    public static final int[] group3Index26 = {-74, -74, -74};
    public static final int[] group3Index27 = {-74, -74, -74};
    public static final int[] group3Index28 = {-74, -3, -74};
    public static final int[] group3Index29 = {-74, -74, -74};
    public static final int[] group3Index30 = {-74, -74, -74};
    public static final int[] group3Index31 = {-74, -74, -74};
    public static final int[] group3Index32 = {-74, -74, -74};
    public static final int[] group3Index33 = {-74, -74, -74};
    public static final int[] group3Index34 = {-74, -74, -74};
    public static final int[] group3Index35 = {-74, -74, -74};
    public static final int[] group3Index36 = {-74, -74, -74};
    public static final int[] group3Index37 = {-74, -74, -74};
    public static final int[] group3Index38 = {-74, -74, -74};
    public static final int[] group3Index39 = {-74, -74, -74};
    public static final int[] group3Index40 = {-74, 13, -74};
    public static final int[] group3Index41 = {-74, -84, -74};
    public static final int[] group3Index42 = {-74, -74, -10006};
    public static final int[] group3Index43 = {-74, -74, -10005};
    public static final int[] group3Index44 = {-74, -74, -10004};
    public static final int[] group3Index45 = {-74, -74, -74};
    public static final int[] group3Index46 = {-74, -74, -74};
    public static final int[] group3Index47 = {-74, -74, -74};
    public static final int[] group3Index48 = {-74, -74, -74};
    public static final int[] group3Index49 = {-74, -74, -10001};
    public static final int[] group3Index50 = {-74, -74, -10002};
    public static final int[] group3Index51 = {-74, -74, -10003};
    public static final int[] group3Index52 = {-74, -86, -74};
    public static final int[] group3Index53 = {-74, -52, -74};
    public static final int[] group3Index54 = {-74, -76, -74};
    public static final int[] group3Index55 = {-74, -56, -74};
    public static final int[] group3Index56 = {-74, 32, -74};
    public static final int[] group3Index57 = {-74, -58, -74};
    public static final int[] group3Index58 = {-74, -78, -74};
    public static final int[] group3Index59 = {-74, -88, -74};
    public static final int[] group3Index60 = {-74, -54, -74};
    
    /**
     * Read by appendSecondGroup and setSlot4, with values identical to group3. An edit here makes
     * the entries those two methods create differ from the ones made from group3.
     */
    public static final int[] group4Index0 = {-74, -74, -74};
    public static final int[] group4Index1 = {-74, -74, -74};
    public static final int[] group4Index2 = {-74, -74, -74};
    public static final int[] group4Index3 = {-74, -74, -74};
    public static final int[] group4Index4 = {-74, -74, -74};
    public static final int[] group4Index5 = {-74, -74, -74};
    public static final int[] group4Index6 = {-74, -74, -74};
    public static final int[] group4Index7 = {-74, -74, -74};
    public static final int[] group4Index8 = {-74, -74, -74};
    public static final int[] group4Index9 = {-74, -74, -74};
    public static final int[] group4Index10 = {-74, -74, -74};
    public static final int[] group4Index11 = {-74, -74, -74};
    public static final int[] group4Index12 = {-74, -74, -74};
    public static final int[] group4Index13 = {-74, -74, -74};
    public static final int[] group4Index14 = {-74, -74, -74};
    public static final int[] group4Index15 = {-74, -74, -74};
    public static final int[] group4Index16 = {-74, -74, -74};
    public static final int[] group4Index17 = {-74, -74, -74};
    public static final int[] group4Index18 = {-74, -74, -74};
    public static final int[] group4Index19 = {-74, -74, -74};
    public static final int[] group4Index20 = {-74, -74, -74};
    public static final int[] group4Index21 = {-74, -74, -74};
    public static final int[] group4Index22 = {-74, -74, -74};
    public static final int[] group4Index23 = {-74, -74, -74};
    public static final int[] group4Index24 = {-74, -74, -74};
    public static final int[] group4Index25 = {-74, -74, -74};
    public static final int[] group4Index26 = {-74, -74, -74};
    public static final int[] group4Index27 = {-74, -74, -74};
    public static final int[] group4Index28 = {-74, -3, -74};
    public static final int[] group4Index29 = {-74, -74, -74};
    public static final int[] group4Index30 = {-74, -74, -74};
    public static final int[] group4Index31 = {-74, -74, -74};
    public static final int[] group4Index32 = {-74, -74, -74};
    public static final int[] group4Index33 = {-74, -74, -74};
    public static final int[] group4Index34 = {-74, -74, -74};
    public static final int[] group4Index35 = {-74, -74, -74};
    public static final int[] group4Index36 = {-74, -74, -74};
    public static final int[] group4Index37 = {-74, -74, -74};
    public static final int[] group4Index38 = {-74, -74, -74};
    public static final int[] group4Index39 = {-74, -74, -74};
    public static final int[] group4Index40 = {-74, 13, -74};
    public static final int[] group4Index41 = {-74, -84, -74};
    public static final int[] group4Index42 = {-74, -74, -10006};
    public static final int[] group4Index43 = {-74, -74, -10005};
    public static final int[] group4Index44 = {-74, -74, -10004};
    public static final int[] group4Index45 = {-74, -74, -74};
    public static final int[] group4Index46 = {-74, -74, -74};
    public static final int[] group4Index47 = {-74, -74, -74};
    public static final int[] group4Index48 = {-74, -74, -74};
    public static final int[] group4Index49 = {-74, -74, -10001};
    public static final int[] group4Index50 = {-74, -74, -10002};
    public static final int[] group4Index51 = {-74, -74, -10003};
    public static final int[] group4Index52 = {-74, -86, -74};
    public static final int[] group4Index53 = {-74, -52, -74};
    public static final int[] group4Index54 = {-74, -76, -74};
    public static final int[] group4Index55 = {-74, -56, -74};
    public static final int[] group4Index56 = {-74, 32, -74};
    public static final int[] group4Index57 = {-74, -58, -74};
    public static final int[] group4Index58 = {-74, -78, -74};
    public static final int[] group4Index59 = {-74, -88, -74};
    public static final int[] group4Index60 = {-74, -54, -74};
    
    /**
     * Read by appendThirdGroup and setSlot5, with values identical to group3 and group4.
     */
    public static final int[] group5Index0 = {-74, -74, -74};
    public static final int[] group5Index1 = {-74, -74, -74};
    public static final int[] group5Index2 = {-74, -74, -74};
    public static final int[] group5Index3 = {-74, -74, -74};
    public static final int[] group5Index4 = {-74, -74, -74};
    public static final int[] group5Index5 = {-74, -74, -74};
    public static final int[] group5Index6 = {-74, -74, -74};
    public static final int[] group5Index7 = {-74, -74, -74};
    public static final int[] group5Index8 = {-74, -74, -74};
    public static final int[] group5Index9 = {-74, -74, -74};
    public static final int[] group5Index10 = {-74, -74, -74};
    public static final int[] group5Index11 = {-74, -74, -74};
    public static final int[] group5Index12 = {-74, -74, -74};
    public static final int[] group5Index13 = {-74, -74, -74};
    public static final int[] group5Index14 = {-74, -74, -74};
    public static final int[] group5Index15 = {-74, -74, -74};
    public static final int[] group5Index16 = {-74, -74, -74};
    public static final int[] group5Index17 = {-74, -74, -74};
    public static final int[] group5Index18 = {-74, -74, -74};
    public static final int[] group5Index19 = {-74, -74, -74};
    public static final int[] group5Index20 = {-74, -74, -74};
    public static final int[] group5Index21 = {-74, -74, -74};
    public static final int[] group5Index22 = {-74, -74, -74};
    public static final int[] group5Index23 = {-74, -74, -74};
    public static final int[] group5Index24 = {-74, -74, -74};
    public static final int[] group5Index25 = {-74, -74, -74};
    public static final int[] group5Index26 = {-74, -74, -74};
    public static final int[] group5Index27 = {-74, -74, -74};
    public static final int[] group5Index28 = {-74, -3, -74};
    public static final int[] group5Index29 = {-74, -74, -74};
    public static final int[] group5Index30 = {-74, -74, -74};
    public static final int[] group5Index31 = {-74, -74, -74};
    public static final int[] group5Index32 = {-74, -74, -74};
    public static final int[] group5Index33 = {-74, -74, -74};
    public static final int[] group5Index34 = {-74, -74, -74};
    public static final int[] group5Index35 = {-74, -74, -74};
    public static final int[] group5Index36 = {-74, -74, -74};
    public static final int[] group5Index37 = {-74, -74, -74};
    public static final int[] group5Index38 = {-74, -74, -74};
    public static final int[] group5Index39 = {-74, -74, -74};
    public static final int[] group5Index40 = {-74, 13, -74};
    public static final int[] group5Index41 = {-74, -84, -74};
    public static final int[] group5Index42 = {-74, -74, -10006};
    public static final int[] group5Index43 = {-74, -74, -10005};
    public static final int[] group5Index44 = {-74, -74, -10004};
    public static final int[] group5Index45 = {-74, -74, -74};
    public static final int[] group5Index46 = {-74, -74, -74};
    public static final int[] group5Index47 = {-74, -74, -74};
    public static final int[] group5Index48 = {-74, -74, -74};
    public static final int[] group5Index49 = {-74, -74, -10001};
    public static final int[] group5Index50 = {-74, -74, -10002};
    public static final int[] group5Index51 = {-74, -74, -10003};
    public static final int[] group5Index52 = {-74, -86, -74};
    public static final int[] group5Index53 = {-74, -52, -74};
    public static final int[] group5Index54 = {-74, -76, -74};
    public static final int[] group5Index55 = {-74, -56, -74};
    public static final int[] group5Index56 = {-74, 32, -74};
    public static final int[] group5Index57 = {-74, -58, -74};
    public static final int[] group5Index58 = {-74, -78, -74};
    public static final int[] group5Index59 = {-74, -88, -74};
    public static final int[] group5Index60 = {-74, -54, -74};
    
    /**
     * Read only by appendFourthGroup, this is the only group with six-digit middle values in most
     * rows. Its third column is -74 except at rows 42 to 44 and 49 to 51, where it matches the
     * values shared by all groups. Rows 40, 41 and 52 to 60 equal group2 entirely. No setSlot
     * method copies from group6, so a group6 entry is replaced only when a setSlot call targets
     * its position.
     */
    public static final int[] group6Index0 = {-74, 128512, -74};
    public static final int[] group6Index1 = {-74, 128514, -74};
    public static final int[] group6Index2 = {-74, 128562, -74};
    public static final int[] group6Index3 = {-74, 128516, -74};
    public static final int[] group6Index4 = {-74, 128517, -74};
    public static final int[] group6Index5 = {-74, 128518, -74};
    public static final int[] group6Index6 = {-74, 128521, -74};
    public static final int[] group6Index7 = {-74, 128522, -74};
    public static final int[] group6Index8 = {-74, 128561, -74};
    public static final int[] group6Index9 = {-74, 128524, -74};
    public static final int[] group6Index10 = {-74, 128553, -74};
    public static final int[] group6Index11 = {-74, 128554, -74};
    public static final int[] group6Index12 = {-74, 128525, -74};
    /**
     * Row 13 has middle value 8, the same as group0 row 13. Apart from this row, row 51 with -200,
     * and rows 40, 41 and 52 to 60, every middle value in group6 has six digits.
     */
    public static final int[] group6Index13 = {-74, 8, -74};
    public static final int[] group6Index14 = {-74, 128527, -74};
    public static final int[] group6Index15 = {-74, 128530, -74};
    public static final int[] group6Index16 = {-74, 128531, -74};
    public static final int[] group6Index17 = {-74, 128548, -74};
    public static final int[] group6Index18 = {-74, 128532, -74};
    public static final int[] group6Index19 = {-74, 128534, -74};
    public static final int[] group6Index20 = {-74, 128536, -74};
    public static final int[] group6Index21 = {-74, 128549, -74};
    public static final int[] group6Index22 = {-74, 128552, -74};
    public static final int[] group6Index23 = {-74, 128555, -74};
    public static final int[] group6Index24 = {-74, 128538, -74};
    public static final int[] group6Index25 = {-74, 128540, -74};
    public static final int[] group6Index26 = {-74, 128541, -74};
    public static final int[] group6Index27 = {-74, 128557, -74};
    public static final int[] group6Index28 = {-74, 128542, -74};
    public static final int[] group6Index29 = {-74, 128562, -74};
    public static final int[] group6Index30 = {-74, 128544, -74};
    public static final int[] group6Index31 = {-74, 128560, -74};
    public static final int[] group6Index32 = {-74, 128545, -74};
    public static final int[] group6Index33 = {-74, 128546, -74};
    public static final int[] group6Index34 = {-74, 128563, -74};
    public static final int[] group6Index35 = {-74, 128565, -74};
    public static final int[] group6Index36 = {-74, 128567, -74};
    public static final int[] group6Index37 = {-74, 128568, -74};
    public static final int[] group6Index38 = {-74, 128569, -74};
    public static final int[] group6Index39 = {-74, 128571, -74};
    public static final int[] group6Index40 = {-74, 13, -74};
    public static final int[] group6Index41 = {-74, -84, -74};
    public static final int[] group6Index42 = {-74, 128064, -10006};
    public static final int[] group6Index43 = {-74, 128075, -10005};
    public static final int[] group6Index44 = {-74, 128076, -10004};
    public static final int[] group6Index45 = {-74, 128077, -74};
    public static final int[] group6Index46 = {-74, 128078, -74};
    public static final int[] group6Index47 = {-74, 128079, -74};
    public static final int[] group6Index48 = {-74, 128663, -74};
    public static final int[] group6Index49 = {-74, 128169, -10001};
    public static final int[] group6Index50 = {-74, 128572, -10002};
    public static final int[] group6Index51 = {-74, -200, -10003};
    public static final int[] group6Index52 = {-74, -86, -74};
    public static final int[] group6Index53 = {-74, -52, -74};
    public static final int[] group6Index54 = {-74, -76, -74};
    public static final int[] group6Index55 = {-74, -56, -74};
    public static final int[] group6Index56 = {-74, 32, -74};
    public static final int[] group6Index57 = {-74, -58, -74};
    public static final int[] group6Index58 = {-74, -78, -74};
    public static final int[] group6Index59 = {-74, -88, -74};
    public static final int[] group6Index60 = {-74, -54, -74};
    
    /**
     * Same values as group2 through group5. These arrays are also published under the blankLevel
     * names further down.
     */
    public static final int[] group7Index0 = {-74, -74, -74};
    public static final int[] group7Index1 = {-74, -74, -74};
    public static final int[] group7Index2 = {-74, -74, -74};
    public static final int[] group7Index3 = {-74, -74, -74};
    public static final int[] group7Index4 = {-74, -74, -74};
    public static final int[] group7Index5 = {-74, -74, -74};
    public static final int[] group7Index6 = {-74, -74, -74};
    public static final int[] group7Index7 = {-74, -74, -74};
    public static final int[] group7Index8 = {-74, -74, -74};
    public static final int[] group7Index9 = {-74, -74, -74};
    public static final int[] group7Index10 = {-74, -74, -74};
    public static final int[] group7Index11 = {-74, -74, -74};
    public static final int[] group7Index12 = {-74, -74, -74};
    public static final int[] group7Index13 = {-74, -74, -74};
    public static final int[] group7Index14 = {-74, -74, -74};
    public static final int[] group7Index15 = {-74, -74, -74};
    public static final int[] group7Index16 = {-74, -74, -74};
    public static final int[] group7Index17 = {-74, -74, -74};
    public static final int[] group7Index18 = {-74, -74, -74};
    public static final int[] group7Index19 = {-74, -74, -74};
    public static final int[] group7Index20 = {-74, -74, -74};
    public static final int[] group7Index21 = {-74, -74, -74};
    public static final int[] group7Index22 = {-74, -74, -74};
    public static final int[] group7Index23 = {-74, -74, -74};
    public static final int[] group7Index24 = {-74, -74, -74};
    public static final int[] group7Index25 = {-74, -74, -74};
    public static final int[] group7Index26 = {-74, -74, -74};
    public static final int[] group7Index27 = {-74, -74, -74};
    public static final int[] group7Index28 = {-74, -3, -74};
    public static final int[] group7Index29 = {-74, -74, -74};
    public static final int[] group7Index30 = {-74, -74, -74};
    public static final int[] group7Index31 = {-74, -74, -74};
    public static final int[] group7Index32 = {-74, -74, -74};
    public static final int[] group7Index33 = {-74, -74, -74};
    public static final int[] group7Index34 = {-74, -74, -74};
    public static final int[] group7Index35 = {-74, -74, -74};
    public static final int[] group7Index36 = {-74, -74, -74};
    public static final int[] group7Index37 = {-74, -74, -74};
    public static final int[] group7Index38 = {-74, -74, -74};
    public static final int[] group7Index39 = {-74, -74, -74};
    public static final int[] group7Index40 = {-74, 13, -74};
    public static final int[] group7Index41 = {-74, -84, -74};
    public static final int[] group7Index42 = {-74, -74, -10006};
    public static final int[] group7Index43 = {-74, -74, -10005};
    public static final int[] group7Index44 = {-74, -74, -10004};
    public static final int[] group7Index45 = {-74, -74, -74};
    public static final int[] group7Index46 = {-74, -74, -74};
    public static final int[] group7Index47 = {-74, -74, -74};
    public static final int[] group7Index48 = {-74, -74, -74};
    public static final int[] group7Index49 = {-74, -74, -10001};
    public static final int[] group7Index50 = {-74, -74, -10002};
    public static final int[] group7Index51 = {-74, -74, -10003};
    public static final int[] group7Index52 = {-74, -86, -74};
    public static final int[] group7Index53 = {-74, -52, -74};
    public static final int[] group7Index54 = {-74, -76, -74};
    public static final int[] group7Index55 = {-74, -56, -74};
    public static final int[] group7Index56 = {-74, 32, -74};
    public static final int[] group7Index57 = {-74, -58, -74};
    public static final int[] group7Index58 = {-74, -78, -74};
    public static final int[] group7Index59 = {-74, -88, -74};
    public static final int[] group7Index60 = {-74, -54, -74};

    // The names the full tablet keyboard reads these under: levelK is groupK-1, the fixed (emoji)
    // level group6, the blank level group7.
    public final ArrayList<ArrayList<int[]>> groups = sequences;
    /**
     * Each levelNSectionM is the same array object as group(N-1)Index(M-1), not a copy. Section
     * numbers start at 1 while group suffixes start at 0, so level1Section1 is group0Index0 and
     * level1Section61 is group0Index60. An element written through either name is seen through the
     * other and by every later clone.
     */
    public static final int[] level1Section1 = group0Index0;
    public static final int[] level1Section2 = group0Index1;
    public static final int[] level1Section3 = group0Index2;
    public static final int[] level1Section4 = group0Index3;
    public static final int[] level1Section5 = group0Index4;
    public static final int[] level1Section6 = group0Index5;
    public static final int[] level1Section7 = group0Index6;
    public static final int[] level1Section8 = group0Index7;
    public static final int[] level1Section9 = group0Index8;
    public static final int[] level1Section10 = group0Index9;
    public static final int[] level1Section11 = group0Index10;
    public static final int[] level1Section12 = group0Index11;
    public static final int[] level1Section13 = group0Index12;
    public static final int[] level1Section14 = group0Index13;
    public static final int[] level1Section15 = group0Index14;
    public static final int[] level1Section16 = group0Index15;
    public static final int[] level1Section17 = group0Index16;
    public static final int[] level1Section18 = group0Index17;
    public static final int[] level1Section19 = group0Index18;
    public static final int[] level1Section20 = group0Index19;
    public static final int[] level1Section21 = group0Index20;
    public static final int[] level1Section22 = group0Index21;
    public static final int[] level1Section23 = group0Index22;
    public static final int[] level1Section24 = group0Index23;
    public static final int[] level1Section25 = group0Index24;
    public static final int[] level1Section26 = group0Index25;
    public static final int[] level1Section27 = group0Index26;
    public static final int[] level1Section28 = group0Index27;
    public static final int[] level1Section29 = group0Index28;
    public static final int[] level1Section30 = group0Index29;
    public static final int[] level1Section31 = group0Index30;
    public static final int[] level1Section32 = group0Index31;
    public static final int[] level1Section33 = group0Index32;
    public static final int[] level1Section34 = group0Index33;
    public static final int[] level1Section35 = group0Index34;
    public static final int[] level1Section36 = group0Index35;
    public static final int[] level1Section37 = group0Index36;
    public static final int[] level1Section38 = group0Index37;
    public static final int[] level1Section39 = group0Index38;
    public static final int[] level1Section40 = group0Index39;
    public static final int[] level1Section41 = group0Index40;
    public static final int[] level1Section42 = group0Index41;
    public static final int[] level1Section43 = group0Index42;
    public static final int[] level1Section44 = group0Index43;
    public static final int[] level1Section45 = group0Index44;
    public static final int[] level1Section46 = group0Index45;
    public static final int[] level1Section47 = group0Index46;
    public static final int[] level1Section48 = group0Index47;
    public static final int[] level1Section49 = group0Index48;
    public static final int[] level1Section50 = group0Index49;
    public static final int[] level1Section51 = group0Index50;
    public static final int[] level1Section52 = group0Index51;
    public static final int[] level1Section53 = group0Index52;
    public static final int[] level1Section54 = group0Index53;
    public static final int[] level1Section55 = group0Index54;
    public static final int[] level1Section56 = group0Index55;
    public static final int[] level1Section57 = group0Index56;
    public static final int[] level1Section58 = group0Index57;
    public static final int[] level1Section59 = group0Index58;
    public static final int[] level1Section60 = group0Index59;
    public static final int[] level1Section61 = group0Index60;
    /**
     * Section M is group1Index(M-1). For example, level2Section39 is group1Index38, the array
     * holding {58, 48, 44}.
     */
    public static final int[] level2Section1 = group1Index0;
    public static final int[] level2Section2 = group1Index1;
    public static final int[] level2Section3 = group1Index2;
    public static final int[] level2Section4 = group1Index3;
    public static final int[] level2Section5 = group1Index4;
    public static final int[] level2Section6 = group1Index5;
    public static final int[] level2Section7 = group1Index6;
    public static final int[] level2Section8 = group1Index7;
    public static final int[] level2Section9 = group1Index8;
    public static final int[] level2Section10 = group1Index9;
    public static final int[] level2Section11 = group1Index10;
    public static final int[] level2Section12 = group1Index11;
    public static final int[] level2Section13 = group1Index12;
    public static final int[] level2Section14 = group1Index13;
    public static final int[] level2Section15 = group1Index14;
    public static final int[] level2Section16 = group1Index15;
    public static final int[] level2Section17 = group1Index16;
    public static final int[] level2Section18 = group1Index17;
    public static final int[] level2Section19 = group1Index18;
    public static final int[] level2Section20 = group1Index19;
    public static final int[] level2Section21 = group1Index20;
    public static final int[] level2Section22 = group1Index21;
    public static final int[] level2Section23 = group1Index22;
    public static final int[] level2Section24 = group1Index23;
    public static final int[] level2Section25 = group1Index24;
    public static final int[] level2Section26 = group1Index25;
    public static final int[] level2Section27 = group1Index26;
    public static final int[] level2Section28 = group1Index27;
    public static final int[] level2Section29 = group1Index28;
    public static final int[] level2Section30 = group1Index29;
    public static final int[] level2Section31 = group1Index30;
    public static final int[] level2Section32 = group1Index31;
    public static final int[] level2Section33 = group1Index32;
    public static final int[] level2Section34 = group1Index33;
    public static final int[] level2Section35 = group1Index34;
    public static final int[] level2Section36 = group1Index35;
    public static final int[] level2Section37 = group1Index36;
    public static final int[] level2Section38 = group1Index37;
    public static final int[] level2Section39 = group1Index38;
    public static final int[] level2Section40 = group1Index39;
    public static final int[] level2Section41 = group1Index40;
    public static final int[] level2Section42 = group1Index41;
    public static final int[] level2Section43 = group1Index42;
    public static final int[] level2Section44 = group1Index43;
    public static final int[] level2Section45 = group1Index44;
    public static final int[] level2Section46 = group1Index45;
    public static final int[] level2Section47 = group1Index46;
    public static final int[] level2Section48 = group1Index47;
    public static final int[] level2Section49 = group1Index48;
    public static final int[] level2Section50 = group1Index49;
    public static final int[] level2Section51 = group1Index50;
    public static final int[] level2Section52 = group1Index51;
    public static final int[] level2Section53 = group1Index52;
    public static final int[] level2Section54 = group1Index53;
    public static final int[] level2Section55 = group1Index54;
    public static final int[] level2Section56 = group1Index55;
    public static final int[] level2Section57 = group1Index56;
    public static final int[] level2Section58 = group1Index57;
    public static final int[] level2Section59 = group1Index58;
    public static final int[] level2Section60 = group1Index59;
    public static final int[] level2Section61 = group1Index60;
    /**
     * Section M is group2Index(M-1). For example, level3Section29 is group2Index28, which holds -3
     * in the middle.
     */
    public static final int[] level3Section1 = group2Index0;
    public static final int[] level3Section2 = group2Index1;
    public static final int[] level3Section3 = group2Index2;
    public static final int[] level3Section4 = group2Index3;
    public static final int[] level3Section5 = group2Index4;
    public static final int[] level3Section6 = group2Index5;
    public static final int[] level3Section7 = group2Index6;
    public static final int[] level3Section8 = group2Index7;
    public static final int[] level3Section9 = group2Index8;
    public static final int[] level3Section10 = group2Index9;
    public static final int[] level3Section11 = group2Index10;
    public static final int[] level3Section12 = group2Index11;
    public static final int[] level3Section13 = group2Index12;
    public static final int[] level3Section14 = group2Index13;
    public static final int[] level3Section15 = group2Index14;
    public static final int[] level3Section16 = group2Index15;
    public static final int[] level3Section17 = group2Index16;
    public static final int[] level3Section18 = group2Index17;
    public static final int[] level3Section19 = group2Index18;
    public static final int[] level3Section20 = group2Index19;
    public static final int[] level3Section21 = group2Index20;
    public static final int[] level3Section22 = group2Index21;
    public static final int[] level3Section23 = group2Index22;
    public static final int[] level3Section24 = group2Index23;
    public static final int[] level3Section25 = group2Index24;
    public static final int[] level3Section26 = group2Index25;
    public static final int[] level3Section27 = group2Index26;
    public static final int[] level3Section28 = group2Index27;
    public static final int[] level3Section29 = group2Index28;
    public static final int[] level3Section30 = group2Index29;
    public static final int[] level3Section31 = group2Index30;
    public static final int[] level3Section32 = group2Index31;
    public static final int[] level3Section33 = group2Index32;
    public static final int[] level3Section34 = group2Index33;
    public static final int[] level3Section35 = group2Index34;
    public static final int[] level3Section36 = group2Index35;
    public static final int[] level3Section37 = group2Index36;
    public static final int[] level3Section38 = group2Index37;
    public static final int[] level3Section39 = group2Index38;
    public static final int[] level3Section40 = group2Index39;
    public static final int[] level3Section41 = group2Index40;
    public static final int[] level3Section42 = group2Index41;
    public static final int[] level3Section43 = group2Index42;
    public static final int[] level3Section44 = group2Index43;
    public static final int[] level3Section45 = group2Index44;
    public static final int[] level3Section46 = group2Index45;
    public static final int[] level3Section47 = group2Index46;
    public static final int[] level3Section48 = group2Index47;
    public static final int[] level3Section49 = group2Index48;
    public static final int[] level3Section50 = group2Index49;
    public static final int[] level3Section51 = group2Index50;
    public static final int[] level3Section52 = group2Index51;
    public static final int[] level3Section53 = group2Index52;
    public static final int[] level3Section54 = group2Index53;
    public static final int[] level3Section55 = group2Index54;
    public static final int[] level3Section56 = group2Index55;
    public static final int[] level3Section57 = group2Index56;
    public static final int[] level3Section58 = group2Index57;
    public static final int[] level3Section59 = group2Index58;
    public static final int[] level3Section60 = group2Index59;
    public static final int[] level3Section61 = group2Index60;
    /**
     * The same offset applies: fixedLevelSection1 is group6Index0 and fixedLevelSection61 is
     * group6Index60. group3, group4 and group5 get no such names. Those are the sources of
     * appendFirstGroup, appendSecondGroup, appendThirdGroup and setSlot3 to setSlot5, so they can
     * be reached only by their groupN names.
     */
    public static final int[] fixedLevelSection1 = group6Index0;
    public static final int[] fixedLevelSection2 = group6Index1;
    public static final int[] fixedLevelSection3 = group6Index2;
    public static final int[] fixedLevelSection4 = group6Index3;
    public static final int[] fixedLevelSection5 = group6Index4;
    public static final int[] fixedLevelSection6 = group6Index5;
    public static final int[] fixedLevelSection7 = group6Index6;
    public static final int[] fixedLevelSection8 = group6Index7;
    public static final int[] fixedLevelSection9 = group6Index8;
    public static final int[] fixedLevelSection10 = group6Index9;
    public static final int[] fixedLevelSection11 = group6Index10;
    public static final int[] fixedLevelSection12 = group6Index11;
    public static final int[] fixedLevelSection13 = group6Index12;
    public static final int[] fixedLevelSection14 = group6Index13;
    public static final int[] fixedLevelSection15 = group6Index14;
    public static final int[] fixedLevelSection16 = group6Index15;
    public static final int[] fixedLevelSection17 = group6Index16;
    public static final int[] fixedLevelSection18 = group6Index17;
    public static final int[] fixedLevelSection19 = group6Index18;
    public static final int[] fixedLevelSection20 = group6Index19;
    public static final int[] fixedLevelSection21 = group6Index20;
    public static final int[] fixedLevelSection22 = group6Index21;
    public static final int[] fixedLevelSection23 = group6Index22;
    public static final int[] fixedLevelSection24 = group6Index23;
    public static final int[] fixedLevelSection25 = group6Index24;
    public static final int[] fixedLevelSection26 = group6Index25;
    public static final int[] fixedLevelSection27 = group6Index26;
    public static final int[] fixedLevelSection28 = group6Index27;
    public static final int[] fixedLevelSection29 = group6Index28;
    public static final int[] fixedLevelSection30 = group6Index29;
    public static final int[] fixedLevelSection31 = group6Index30;
    public static final int[] fixedLevelSection32 = group6Index31;
    public static final int[] fixedLevelSection33 = group6Index32;
    public static final int[] fixedLevelSection34 = group6Index33;
    public static final int[] fixedLevelSection35 = group6Index34;
    public static final int[] fixedLevelSection36 = group6Index35;
    public static final int[] fixedLevelSection37 = group6Index36;
    public static final int[] fixedLevelSection38 = group6Index37;
    public static final int[] fixedLevelSection39 = group6Index38;
    public static final int[] fixedLevelSection40 = group6Index39;
    public static final int[] fixedLevelSection41 = group6Index40;
    public static final int[] fixedLevelSection42 = group6Index41;
    public static final int[] fixedLevelSection43 = group6Index42;
    public static final int[] fixedLevelSection44 = group6Index43;
    public static final int[] fixedLevelSection45 = group6Index44;
    public static final int[] fixedLevelSection46 = group6Index45;
    public static final int[] fixedLevelSection47 = group6Index46;
    public static final int[] fixedLevelSection48 = group6Index47;
    public static final int[] fixedLevelSection49 = group6Index48;
    public static final int[] fixedLevelSection50 = group6Index49;
    public static final int[] fixedLevelSection51 = group6Index50;
    public static final int[] fixedLevelSection52 = group6Index51;
    public static final int[] fixedLevelSection53 = group6Index52;
    public static final int[] fixedLevelSection54 = group6Index53;
    public static final int[] fixedLevelSection55 = group6Index54;
    public static final int[] fixedLevelSection56 = group6Index55;
    public static final int[] fixedLevelSection57 = group6Index56;
    public static final int[] fixedLevelSection58 = group6Index57;
    public static final int[] fixedLevelSection59 = group6Index58;
    public static final int[] fixedLevelSection60 = group6Index59;
    public static final int[] fixedLevelSection61 = group6Index60;
    /**
     * blankLevelSectionM is group7Index(M-1). For example, blankLevelSection41 is group7Index40,
     * which holds 13 in the middle.
     */
    public static final int[] blankLevelSection1 = group7Index0;
    public static final int[] blankLevelSection2 = group7Index1;
    public static final int[] blankLevelSection3 = group7Index2;
    public static final int[] blankLevelSection4 = group7Index3;
    public static final int[] blankLevelSection5 = group7Index4;
    public static final int[] blankLevelSection6 = group7Index5;
    public static final int[] blankLevelSection7 = group7Index6;
    public static final int[] blankLevelSection8 = group7Index7;
    public static final int[] blankLevelSection9 = group7Index8;
    public static final int[] blankLevelSection10 = group7Index9;
    public static final int[] blankLevelSection11 = group7Index10;
    public static final int[] blankLevelSection12 = group7Index11;
    public static final int[] blankLevelSection13 = group7Index12;
    public static final int[] blankLevelSection14 = group7Index13;
    public static final int[] blankLevelSection15 = group7Index14;
    public static final int[] blankLevelSection16 = group7Index15;
    public static final int[] blankLevelSection17 = group7Index16;
    public static final int[] blankLevelSection18 = group7Index17;
    public static final int[] blankLevelSection19 = group7Index18;
    public static final int[] blankLevelSection20 = group7Index19;
    public static final int[] blankLevelSection21 = group7Index20;
    public static final int[] blankLevelSection22 = group7Index21;
    public static final int[] blankLevelSection23 = group7Index22;
    public static final int[] blankLevelSection24 = group7Index23;
    public static final int[] blankLevelSection25 = group7Index24;
    public static final int[] blankLevelSection26 = group7Index25;
    public static final int[] blankLevelSection27 = group7Index26;
    public static final int[] blankLevelSection28 = group7Index27;
    public static final int[] blankLevelSection29 = group7Index28;
    public static final int[] blankLevelSection30 = group7Index29;
    public static final int[] blankLevelSection31 = group7Index30;
    public static final int[] blankLevelSection32 = group7Index31;
    public static final int[] blankLevelSection33 = group7Index32;
    public static final int[] blankLevelSection34 = group7Index33;
    public static final int[] blankLevelSection35 = group7Index34;
    public static final int[] blankLevelSection36 = group7Index35;
    public static final int[] blankLevelSection37 = group7Index36;
    public static final int[] blankLevelSection38 = group7Index37;
    public static final int[] blankLevelSection39 = group7Index38;
    public static final int[] blankLevelSection40 = group7Index39;
    public static final int[] blankLevelSection41 = group7Index40;
    public static final int[] blankLevelSection42 = group7Index41;
    public static final int[] blankLevelSection43 = group7Index42;
    public static final int[] blankLevelSection44 = group7Index43;
    public static final int[] blankLevelSection45 = group7Index44;
    public static final int[] blankLevelSection46 = group7Index45;
    public static final int[] blankLevelSection47 = group7Index46;
    public static final int[] blankLevelSection48 = group7Index47;
    public static final int[] blankLevelSection49 = group7Index48;
    public static final int[] blankLevelSection50 = group7Index49;
    public static final int[] blankLevelSection51 = group7Index50;
    public static final int[] blankLevelSection52 = group7Index51;
    public static final int[] blankLevelSection53 = group7Index52;
    public static final int[] blankLevelSection54 = group7Index53;
    public static final int[] blankLevelSection55 = group7Index54;
    public static final int[] blankLevelSection56 = group7Index55;
    public static final int[] blankLevelSection57 = group7Index56;
    public static final int[] blankLevelSection58 = group7Index57;
    public static final int[] blankLevelSection59 = group7Index58;
    public static final int[] blankLevelSection60 = group7Index59;
    /**
     * This is the last alias. Five name families of 61 sections each add 305 names, but no new
     * arrays.
     */
    public static final int[] blankLevelSection61 = group7Index60;
}
