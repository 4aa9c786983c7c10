/*
 * Provides an abstract lifecycle base whose subclasses supply start and stop hooks, plus three
 * groups of static helpers. The parcel writers frame each non-null value as a field. writeHeader
 * emits the id and a zero size, the value is written, and finishHeader goes back and patches in
 * the real byte count. So those two calls must bracket the value's bytes with no other
 * repositioning in between. The key-code helpers rewrite int arrays in place, changing letter
 * case, shifted symbols or paired toggle codes, and do nothing for a null array. getKeyLabel and
 * getKeyDescription turn a code into short key-cap text or a longer name, sharing the level-key
 * ranges and the ValueRegistry fallback.
 */
package app.keyboard.keys;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import format.StringUtil;
import app.metadata.ValueRegistry;

/**
 * Subclasses must implement onStart and onStop, while isEnabled and reset come with defaults of
 * false and a no-op that subclasses may override. The static helpers need no instance.
 */
public abstract class ParcelKeyUtils {
    public boolean isEnabled() {
        return false;
    }

    public void reset() {}

    public abstract void onStart();

    public abstract void onStop();

    /**
     * A null binder writes nothing at all, so the field is absent from the parcel rather than
     * present with an empty body. Otherwise the binder is framed by writeHeader and finishHeader
     * like the other writers here.
     */
    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int headerEnd = writeHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, headerEnd);
    }

    /**
     * Same framing as writeBinder. flags is handed unchanged to the value's own writeToParcel. A
     * null value writes no header.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int headerEnd = writeHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, headerEnd);
    }

    /**
     * Null strings are skipped, not written as a null marker. The size patched in by finishHeader
     * covers all bytes that Parcel.writeString emitted.
     */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int headerEnd = writeHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, headerEnd);
    }

    /**
     * Inside the field the layout is the element count, then for each element either a lone 0 int
     * for null or a size int followed by that element's bytes. An empty array still gets a header
     * and a count of 0.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int headerEnd = writeHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            // A null element is recorded as a single 0 with no body, so later elements keep their
            // positions in the sequence.
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Each element is prefixed by its size, written back once the element is done.
                int sizePosition = parcel.dataPosition();
                // The 1 is only a placeholder that reserves four bytes, and it is overwritten a
                // few lines below. Example: sizePosition 100 gives startPosition 104; if the
                // element ends at 116, then 116 - 104 = 12 is stored at 100.
                parcel.writeInt(1);
                int startPosition = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int endPosition = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(endPosition - startPosition);
                // Moving back to endPosition is required so the next element, or finishHeader,
                // continues after this element instead of overwriting it.
                parcel.setDataPosition(endPosition);
            }
        }
        finishHeader(parcel, headerEnd);
    }

    // Writes the field id with a placeholder size and returns the position where the data starts.
    public static int writeHeader(Parcel parcel, int id) {
        // OR-ing with -65536 (0xFFFF0000) sets all upper 16 bits, the same long form
        // writeIntHeader uses when a size cannot be packed. The id must fit in the low 16 bits,
        // since any higher bits vanish into the set bits.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        // The returned position, where the value's bytes begin, is the only state finishHeader
        // needs, so callers must hold it across the value write.
        return parcel.dataPosition();
    }

    // Fills in the size placeholder written by writeHeader.
    public static void finishHeader(Parcel parcel, int headerEnd) {
        int dataPosition = parcel.dataPosition();
        // Each int takes four bytes, so headerEnd - 4 is the zero placeholder from writeHeader.
        // Example: a header at 0 puts the id at 0..3 and the placeholder at 4..7 and returns 8; if
        // the value ends at 28, 20 is written at position 4.
        parcel.setDataPosition(headerEnd - 4);
        parcel.writeInt(dataPosition - headerEnd);
        // Restoring the position leaves the parcel at the end of the field. Without it the next
        // write would land just after the size int and overwrite the value.
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Unlike writeHeader, the size is known up front, so no patch step follows. Sizes below 65535
     * are packed into the upper 16 bits: id 3 with size 8 gives 3 | (8 << 16) = 524291. 65535
     * itself takes the long form, because packing it would set all upper bits and look like the
     * marker.
     */
    public static void writeIntHeader(Parcel parcel, int id, int size) {
        if (size >= 65535) {
            parcel.writeInt(id | -65536);
            parcel.writeInt(size);
            return;
        }
        parcel.writeInt(id | (size << 16));
    }

    /**
     * Same null skip and framing as the other writers, with the bundle's bytes produced by
     * Parcel.writeBundle.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int headerEnd = writeHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishHeader(parcel, headerEnd);
    }

    /**
     * The log tag is the fixed "TransportRuntime." prefix with the caller's tag appended. Exactly
     * one argument is formatted into format, so a format needing more arguments makes
     * String.format throw.
     */
    public static void logDebug(Object arg, String tag, String format) {
        Log.d("TransportRuntime.".concat(tag), String.format(format, arg));
    }

    /**
     * Codes 97 to 122 are the ASCII lowercase letters, and subtracting 32 gives the uppercase one,
     * so 113 ('q') becomes 81 ('Q'). Every other code, including negative special keys, is left as
     * is.
     */
    public static void toUpperCaseKeys(int[] codes) {
        if (codes != null) {
            for (int i = 0; i < codes.length; i++) {
                int code = codes[i];
                if (code > 96 && code < 123) {
                    codes[i] = code - 32;
                }
            }
        }
    }

    /**
     * Mirror of toUpperCaseKeys: codes 65 to 90 gain 32, so 'A' (65) becomes 'a' (97), and nothing
     * else changes.
     */
    public static void toLowerCaseKeys(int[] codes) {
        if (codes != null) {
            for (int i = 0; i < codes.length; i++) {
                int code = codes[i];
                if (code > 64 && code < 91) {
                    codes[i] = code + 32;
                }
            }
        }
    }

    // Swaps letter case and maps each symbol to its shifted/unshifted counterpart.
    public static void toShiftedSymbols(int[] codes) {
        if (codes != null) {
            for (int i = 0; i < codes.length; i++) {
                int code = codes[i];
                if (code > 64 && code < 91) {
                    codes[i] = code + 32;
                } else if (code > 96 && code < 123) {
                    codes[i] = code - 32;
                } else {
                    // The table pairs each symbol with a partner and maps the partner back, as the
                    // letter branches do, so applying toShiftedSymbols twice restores the array.
                    // Examples: 49 ('1') and 33 ('!') swap, as do 91 ('[') and 123 ('{'). Unlisted
                    // codes, such as negative special keys, hit default and stay unchanged.
                    switch (code) {
                        case 33:
                            codes[i] = 49;
                            break;
                        case 34:
                            codes[i] = 39;
                            break;
                        case 35:
                            codes[i] = 51;
                            break;
                        case 36:
                            codes[i] = 52;
                            break;
                        case 37:
                            codes[i] = 53;
                            break;
                        case 38:
                            codes[i] = 55;
                            break;
                        case 39:
                            codes[i] = 34;
                            break;
                        case 40:
                            codes[i] = 57;
                            break;
                        case 41:
                            codes[i] = 48;
                            break;
                        case 42:
                            codes[i] = 56;
                            break;
                        case 43:
                            codes[i] = 61;
                            break;
                        case 44:
                            codes[i] = 60;
                            break;
                        case 45:
                            codes[i] = 95;
                            break;
                        case 46:
                            codes[i] = 62;
                            break;
                        case 47:
                            codes[i] = 63;
                            break;
                        case 48:
                            codes[i] = 41;
                            break;
                        case 49:
                            codes[i] = 33;
                            break;
                        case 50:
                            codes[i] = 64;
                            break;
                        case 51:
                            codes[i] = 35;
                            break;
                        case 52:
                            codes[i] = 36;
                            break;
                        case 53:
                            codes[i] = 37;
                            break;
                        case 54:
                            codes[i] = 94;
                            break;
                        case 55:
                            codes[i] = 38;
                            break;
                        case 56:
                            codes[i] = 42;
                            break;
                        case 57:
                            codes[i] = 40;
                            break;
                        case 58:
                            codes[i] = 59;
                            break;
                        case 59:
                            codes[i] = 58;
                            break;
                        case 60:
                            codes[i] = 44;
                            break;
                        case 61:
                            codes[i] = 43;
                            break;
                        case 62:
                            codes[i] = 46;
                            break;
                        case 63:
                            codes[i] = 47;
                            break;
                        case 64:
                            codes[i] = 50;
                            break;
                        case 91:
                            codes[i] = 123;
                            break;
                        case 92:
                            codes[i] = 124;
                            break;
                        case 93:
                            codes[i] = 125;
                            break;
                        case 94:
                            codes[i] = 54;
                            break;
                        case 95:
                            codes[i] = 45;
                            break;
                        case 96:
                            codes[i] = 126;
                            break;
                        case 123:
                            codes[i] = 91;
                            break;
                        case 124:
                            codes[i] = 92;
                            break;
                        case 125:
                            codes[i] = 93;
                            break;
                        case 126:
                            codes[i] = 96;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Only letters flip case here; digits and symbols stay as they are, unlike in
     * toShiftedSymbols. The first branch takes everything outside 65..90 and changes only 97..122
     * within it, so 'b' (98) becomes 66 and 'B' (66) becomes 98.
     */
    public static void swapCase(int[] codes) {
        if (codes != null) {
            for (int i = 0; i < codes.length; i++) {
                int code = codes[i];
                if (code <= 64 || code >= 91) {
                    if (code > 96 && code < 123) {
                        codes[i] = code - 32;
                    }
                } else {
                    codes[i] = code + 32;
                }
            }
        }
    }

    /**
     * Converts one way per call. With enabled true each 15 becomes 14, and with false each 14
     * becomes 15; codes already in the target form stay. getKeyLabel shows 15 as the shift arrow
     * and 14 as that arrow with ".off".
     */
    public static void toggleShift(boolean enabled, int[] codes) {
        if (codes != null) {
            for (int i = 0; i < codes.length; i++) {
                if (enabled && codes[i] == 15) {
                    codes[i] = 14;
                } else if (!enabled && codes[i] == 14) {
                    codes[i] = 15;
                }
            }
        }
    }

    /**
     * Every occurrence of -2, -3 or -1000 is overwritten with replacement, which is not
     * range-checked. getKeyDescription names these three codes Shift, Caps and Normal Typing.
     */
    public static void replaceShiftKeys(int[] codes, int replacement) {
        if (codes != null) {
            for (int index = 0; index < codes.length; index++) {
                int code = codes[index];
                if (code == -2 || code == -3 || code == -1000) {
                    codes[index] = replacement;
                }
            }
        }
    }

    /**
     * Same one-way swap as toggleShift, for the pair 13 and 12: enabled turns 13 into 12, and
     * disabled turns 12 back into 13.
     */
    public static void toggleReturn(boolean enabled, int[] codes) {
        if (codes != null) {
            for (int i = 0; i < codes.length; i++) {
                if (enabled && codes[i] == 13) {
                    codes[i] = 12;
                } else if (!enabled && codes[i] == 12) {
                    codes[i] = 13;
                }
            }
        }
    }

    /**
     * enabled turns -5 into -6, and disabled does the reverse. getKeyLabel labels these two codes
     * "Ins" and "Ins off".
     */
    public static void toggleInsert(boolean enabled, int[] codes) {
        if (codes != null) {
            for (int i = 0; i < codes.length; i++) {
                if (enabled && codes[i] == -5) {
                    codes[i] = -6;
                } else if (!enabled && codes[i] == -6) {
                    codes[i] = -5;
                }
            }
        }
    }

    /**
     * enabled turns -15 into -16, and disabled does the reverse, matching the descriptions Caps
     * Lock and Caps lock off.
     */
    public static void toggleCapsLock(boolean enabled, int[] codes) {
        if (codes != null) {
            for (int i = 0; i < codes.length; i++) {
                if (enabled && codes[i] == -15) {
                    codes[i] = -16;
                } else if (!enabled && codes[i] == -16) {
                    codes[i] = -15;
                }
            }
        }
    }

    /**
     * first must be as long as second or exactly one char longer; any other difference throws
     * IllegalArgumentException. A null argument throws NullPointerException at length(). Example:
     * "ace" and "bd" give "abcde".
     */
    public static String interleave(String first, String second) {
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            // This check fails only at the last index when first is one char longer, so that last
            // char ends the result without a partner.
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * currentLevel changes the text only for levels 1 to 3. Level 1 gives "ABC" when currentLevel
     * is 2 or 3, else "L1". Level 2 gives "!#1" at currentLevel 1, "2/2" at 3, else "L2". Level 3
     * gives "1/2" at currentLevel 2, else "L3". Any other level goes to StringUtil.prefixed with
     * "L ".
     */
    public static String getLevelLabel(int level, int currentLevel) {
        if (level == 1) {
            return (currentLevel == 2 || currentLevel == 3) ? "ABC" : "L1";
        } else if (level == 2) {
            return currentLevel != 1 ? currentLevel != 3 ? "L2" : "2/2" : "!#1";
        } else if (level != 3) {
            return StringUtil.prefixed(level, "L ");
        } else {
            return currentLevel == 2 ? "1/2" : "L3";
        }
    }

    public static String getKeyLabel(int code, int currentLevel, boolean useLevelLabels) {
        switch (code) {
            case 8:
                return "\u21e6";
            case 9:
                return "\u21b9";
            case -9999:
                return "Lvl Up";
            case -9998:
                return "Lvl Dn";
            case -9997:
                return "All\nLevels";
            case -1000:
                return "[*HL*]\u21ea\ud83c\udd30";
            case -86:
                return "\u21e7 Shift";
            case -78:
                return "\u229e";
            case -58:
            case -56:
                return "Alt";
            case -54:
                return "Ctrl";
            case 27:
                return "Esc";
            case 32:
                return "\u25ad";
            case 127:
                return "\u2326";
            case 9786:
                return "\ud83d\ude99";
            case -52:
                return "Ctrl";
            case -51:
                return "Cal";
            case -50:
                return "FL3";
            case -49:
                return "FL2";
            case -48:
                return "FL1";
            case -47:
                return "Tell";
            case -46:
                return "Lyt2";
            case -45:
                return "Format'";
            case -44:
                return "Hlp";
            case -43:
                return "View";
            case -42:
                return "Close";
            case -41:
                return "N.Folder";
            case -40:
                return "AFL";
            case -39:
                return "Sym";
            case -38:
                return "[*UB*]U";
            case -37:
                return "[*I*]I";
            case -36:
                return "[*UB*]B";
            case -35:
                return "Sel.All";
            case -34:
                return "Pst";
            case -33:
                return "Shcts";
            case -32:
                return "Copy";
            case -31:
                return "Cut";
            case -30:
                return "\ud83d\udda8";
            case -29:
                return "Sv\nAll";
            case -28:
                return "Sv-as";
            case -27:
                return "\ud83d\udcbe";
            case -26:
                return "Rev";
            case -25:
                return "Mail";
            case -24:
                return "Ref";
            case -23:
                return "Lyt";
            case -22:
                return "Des";
            case -21:
                return "Ins";
            case -20:
                return "Hm";
            case -19:
                return "File";
            case -18:
                return "\u21bb";
            case -17:
                return "\u21ba";
            case -16:
                return "\u21ea.off";
            case -15:
                return "\u21ea\ud83c\udd30";
            case 13:
                return "\u23ce";
            case 14:
                return "\u21e7.off";
            case 15:
                return "\u21e7";
            case -205:
                return "AG5";
            case -204:
                return "AG4";
            case -203:
                return "AG3";
            case -202:
                return "AG2";
            case -201:
                return "AG1";
            case -200:
                return "More\nEmoji";
            case -112:
                return "F12";
            case -111:
                return "F11";
            case -110:
                return "F10";
            case -109:
                return "F9";
            case -108:
                return "F8";
            case -107:
                return "F7";
            case -106:
                return "F6";
            case -105:
                return "F5";
            case -104:
                return "F4";
            case -103:
                return "F3";
            case -102:
                return "F2";
            case -101:
                return "F1";
            case -93:
                return "AD";
            case -92:
                return "Scroll\nLock";
            case -91:
                return "Num\nLock";
            case -90:
                return "Number\nPanel";
            case -89:
                return "Arrow\nPanel";
            case -88:
                return "Menu";
            case -84:
                return "\u21e7 Shift";
            case -83:
                return "SYSRQ";
            case -82:
                return "PRTSCR";
            case -81:
                return "Break";
            case -80:
                return "Pause";
            case -76:
                return "\u229e";
            case -75:
                return "F1-F12";
            case -74:
                return "";
            case -73:
                return "Fct";
            case -72:
                return "TBD";
            case -64:
                return "Punctuation";
            case -63:
                return "Currencies";
            case -62:
                return "More\nSym";
            case -61:
                return "Tlyt";
            case -60:
                return "TDes";
            case -10:
                return "Hm";
            case -9:
                return "End";
            case -8:
                return "\u25bd";
            case -7:
                return "\u25b3";
            case -6:
                return "Ins off";
            case -5:
                return "Ins";
            case -4:
                return "\ud83d\uddb1";
            case -3:
                return "\u21ea\ud83c\udd30";
            case -2:
                return "\u21e7";
            default:
                // Codes in this range are shown as the code point itself (symbols and emoji).
                if (code < 8482 || code > 129313) {
                    // Level keys run from -10001 down to -20000. Adding 10000 and taking the
                    // absolute value gives the level, so -10003 is level 3. The plain "L " label
                    // is built even when useLevelLabels picks getLevelLabel instead.
                    if (isLevelKey(code)) {
                        int level = Math.abs(code + 10000);
                        String label = StringUtil.prefixed(level, "L ");
                        if (useLevelLabels) {
                            return getLevelLabel(level, currentLevel);
                        }
                        return label;
                    }
                    // Shift-level keys sit 10000 lower, so -20002 gives level 2. The label is the
                    // shift arrow followed by the same level text a plain level key would get.
                    if (isShiftLevelKey(code)) {
                        int level = Math.abs(code + 20000);
                        String label = StringUtil.prefixed(level, "L ");
                        return "\u21e7" + (useLevelLabels ? getLevelLabel(level, currentLevel) : label);
                    }
                    // Codes of 1000000 and up are looked up by id in the shared ValueRegistry
                    // instance when one exists. If it is null, the code continues to
                    // Character.toChars, which throws IllegalArgumentException above 0x10FFFF
                    // (1114111).
                    if (code >= 1000000) {
                        ValueRegistry valueRegistry = ValueRegistry.instance;
                        if (valueRegistry != null) {
                            return valueRegistry.getKeyById(code);
                        }
                    }
                    // Reached by 0 and by negative codes that have no case and lie outside both
                    // level ranges.
                    if (code < 1) {
                        return "TODO";
                    }
                    return new String(Character.toChars(code));
                }
                // Builds the string from a one-element code point array, which for code points
                // above 0xFFFF yields a surrogate pair just as Character.toChars does.
                int[] codePoints = {code};
                return new String(codePoints, 0, 1);
        }
    }

    /**
     * Uses the same fallback order as getKeyLabel but has no code point range, so every unlisted
     * positive code goes through Character.toChars, whole (a surrogate pair above 0xFFFF).
     */
    public static String getKeyDescription(int code) {
        switch (code) {
            case 8:
                return "Back space";
            case 9:
                return "Tab";
            case -1000:
                return "Normal Typing";
            case -58:
            case -56:
                return "Alt";
            case -54:
            case -52:
                return "Control";
            case -51:
                return "Calculator";
            case -50:
                return "Foriegn Language 3";
            case -49:
                return "Foriegn Language 2";
            case -48:
                return "Foriegn Language 1";
            case -47:
                return "Microsoft Tell me";
            case -46:
                return "Microsoft Layout 2";
            case -45:
                return "Microsoft Format'";
            case -44:
                return "Microsoft Help";
            case -43:
                return "Microsoft View";
            case -42:
                return "Close";
            case -41:
                return "New Folder";
            case -40:
                return "Foreign Language";
            case -39:
                return "Symbols";
            case -38:
                return "Underline";
            case -37:
                return "Italic";
            case -36:
                return "Bold";
            case -35:
                return "Select All";
            case -34:
                return "Paste";
            case -33:
                return "Shortcuts";
            case -32:
                return "Copy";
            case -31:
                return "Cut";
            case -30:
                return "Print";
            case 27:
                return "Escape";
            case 44:
                return "Comma";
            case 45:
                return "Dash";
            case 46:
                return "Period";
            case 58:
                return "Colon";
            case 59:
                return "Semi-colon";
            case 60:
                return "Open angle quote";
            case 62:
                return "Close angle quote";
            case 63:
                return "Question Mark";
            case 91:
                return "Open square bracket";
            case 93:
                return "Close square bracket";
            case 96:
                return "Grave accent";
            case 123:
                return "Open curly bracket";
            case 124:
                return "Vertical bar";
            case 125:
                return "Close curly bracket";
            case 127:
                return "Delete";
            case 161:
                return "Inverted exlamation";
            case 164:
                return "Currency";
            case 165:
                return "Yen";
            case 171:
                return "Open double angle bracket";
            case 187:
                return "Close double angle bracket";
            case 191:
                return "Inverted question mark";
            case 8226:
                return "Bullet";
            case 8361:
                return "Whon";
            case 8364:
                return "Euro";
            case 8592:
                return "Left";
            case 8593:
                return "UP";
            case 8594:
                return "Right";
            case 8595:
                return "Down";
            case 8804:
                return "Less than or equal";
            case 8805:
                return "Greater than or equal";
            case 9632:
                return "Filled square";
            case 9633:
                return "Hollow square";
            case 9642:
                return "Black small square";
            case 9675:
                return "Hollow circle";
            case 9679:
                return "Filled circle";
            case 9734:
                return "Star";
            case 9786:
                return "Emoji";
            case 9825:
                return "Heart";
            case 9826:
                return "Diamond";
            case 9828:
                return "Spade";
            case 9831:
                return "Club";
            case -204:
                return "Jalsania 4";
            case -203:
                return "Jalsania 3";
            case -202:
                return "Jalsania 2";
            case -201:
                return "Jalsania 1";
            case -200:
                return "More Emojis";
            case -74:
                return "";
            case -73:
                return "Function";
            case -72:
                return "To be determined";
            case -64:
                return "Punctuation";
            case -63:
                return "Currencies";
            case -62:
                return "More Symbols";
            case -61:
                return "Microsoft Table Layout";
            case -60:
                return "Microsoft Table Design";
            case -28:
                return "Save as";
            case -27:
                return "Save";
            case -26:
                return "Microsoft Review";
            case -25:
                return "Microsoft Mail";
            case -24:
                return "Microsoft References";
            case -23:
                return "Microsoft Layout";
            case -22:
                return "Microsoft Design";
            case -21:
                return "Microsoft Insert";
            case -20:
                return "Microsoft Home";
            case -19:
                return "Microsoft File";
            case -18:
                return "Re-do";
            case -17:
                return "Undo";
            case -16:
                return "Caps lock off";
            case -15:
                return "Caps Lock";
            case -10:
                return "Home";
            case -9:
                return "End";
            case -8:
                return "Page Down";
            case -7:
                return "Page Up";
            case -6:
                return "Insert off";
            case -5:
                return "Insert";
            case -4:
                return "Mouse";
            case -3:
                return "Caps";
            case -2:
                return "Shift";
            case -1:
                return "Center";
            case 13:
                return "Enter";
            case 14:
                return "Shift off";
            case 15:
                return "Shift";
            case 32:
                return "Space";
            case 33:
                return "Exlamation Mark";
            case 34:
                return "Quote";
            case 38:
                return "Ampersand";
            case 39:
                return "Single quote";
            case 40:
                return "Open parenthesis";
            case 41:
                return "Close parenthesis";
            default:
                // Same range arithmetic as getKeyLabel, with "Level " and "Shift Level " as
                // prefixes. For example, -10004 passes 4 to StringUtil.prefixed with "Level ", and
                // -20004 passes 4 with "Shift Level ".
                if (isLevelKey(code)) {
                    return StringUtil.prefixed(Math.abs(code + 10000), "Level ");
                }
                if (isShiftLevelKey(code)) {
                    return StringUtil.prefixed(Math.abs(code + 20000), "Shift Level ");
                }
                if (code >= 1000000) {
                    ValueRegistry valueRegistry = ValueRegistry.instance;
                    if (valueRegistry != null) {
                        return valueRegistry.getKeyById(code);
                    }
                }
                // Because -1 is listed above, only other unlisted codes of 0 or below reach this
                // branch.
                if (code < 1) {
                    return "TODO";
                }
                return new String(Character.toChars(code));
        }
    }

    /**
     * Covers -20000 through -10001 inclusive, which gives levels 1 to 10000 after the label
     * methods' arithmetic. -20001 is excluded, so it belongs to isShiftLevelKey alone.
     */
    public static boolean isLevelKey(int code) {
        return code > -20001 && code <= -10001;
    }

    /**
     * Covers -30000 through -20001 inclusive, adjacent to isLevelKey with no overlap. -20001 maps
     * to shift level 1 and -30000 to 10000.
     */
    public static boolean isShiftLevelKey(int code) {
        return code > -30001 && code <= -20001;
    }

    /**
     * A new array is built on every call, so callers may pass it to the in-place transforms above
     * without changing later results. The entries are not sorted (-62 sits among -39 and -40, for
     * example), so an ordered search over them cannot be relied on.
     */
    public static int[] getSupportedCodes() {
        return new int[]{8, 9, 13, 14, 15, 24, 27, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48,
                49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100,
                101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121,
                122, 123, 124, 125, 126, 127, 8226, 161, 163, 164, 165, 169, 171, 174, 176, 186, 187, 191, 215, 247,
                9825, 9826, 9828, 9831, 9675, 9679, 8361, 8364, 8592, 8593, 8594, 8595, 9632, 9633, 9642, 9643, 9734,
                8804, 8805, -2, -3, -4, -5, -6, -7, -8, -9, -10, -15, -16, -17, -18, -19, -20, -21, -22, -23, -24, -25,
                -26, -27, -28, -29, -30, -31, -32, -33, -34, -35, -36, -37, -38, -39, -62, -40, -41, -42, -43, -44, -45,
                -46, -47, -48, -49, -50, -51, -52, -54, -56, -58, -60, -61, -200, -72, -73, -74, -1000};
    }
}
