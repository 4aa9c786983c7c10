// Library roles of app.keyboard.keys.ParcelKeyUtils, moved here, under this file's name, from ParcelKeyUtils.java.
// Left out of the build: these are the path-data helpers of androidx.core.graphics.PathParser
// (canMorph, copyOfRange, createNodesFromPathData, deepCopyNodes) over graphics.PathSegment, a copy
// of its PathDataNode that no package in the build holds; nothing in the app calls them. The
// parcel writers (GMS SafeParcelWriter) compile and stay in ParcelKeyUtils.java.
package app.keyboard.keys;

import format.StringUtil;
import graphics.PathSegment;

import java.util.ArrayList;

/**
 * Turns path-data strings into arrays of PathSegment, each holding a command letter and its float
 * parameters, and works on those arrays. parsePathData first cuts the string at command letters,
 * then reads the numbers of each piece with a small scanner, and trims the result with
 * resizeFloats. clonePath also uses resizeFloats, to copy each segment's parameters. pathsEqual
 * checks whether two parsed arrays have the same shape. The class keeps no state, so its methods
 * can be called in any order.
 */
public abstract class ParcelKeyUtilsLibraryRoles {
    /**
     * Compares only shape: both arrays must have the same length, and each pair must have the same
     * command letter and parameter count. Parameter values are never compared, and a null argument
     * gives false.
     */
    public static boolean pathsEqual(PathSegment[] first, PathSegment[] second) {
        if (first == null || second == null) {
            return false;
        }
        if (first.length != second.length) {
            return false;
        }
        for (int i = 0; i < first.length; i++) {
            if ((first[i].type != second[i].type) || first[i].params.length != second[i].params.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new array of newLength holding the first min(newLength, source.length) values. Any
     * extra slots stay 0, so resizing {1,2} to 3 gives {1,2,0}.
     */
    public static float[] resizeFloats(float[] source, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = source.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int min = Math.min(newLength, length);
        float[] result = new float[newLength];
        System.arraycopy(source, 0, result, 0, min);
        return result;
    }

    /**
     * Returns null for null input. The search for the next command starts one character past the
     * current one, so the command letter itself never ends its own segment.
     */
    public static PathSegment[] parsePathData(String pathData) {
        int end;
        float[] params;
        if (pathData == null) {
            return null;
        }
        ArrayList segments = new ArrayList();
        int next = 1;
        int start = 0;
        while (next < pathData.length()) {
            // Advance to the next command letter; 'e'/'E' belong to exponents.
            for (end = next; end < pathData.length(); end = end + 1) {
                char charAt = pathData.charAt(end);
                // Each product is at most 0 only when the character lies between 'A' and 'Z' or
                // between 'a' and 'z', inclusive. This is how a letter is detected.
                if ((((charAt - 'Z') * (charAt - 'A')) <= 0 || ((charAt - 'z') * (charAt - 'a')) <= 0)
                        && charAt != 'e' && charAt != 'E') {
                    break;
                }
            }
            // The piece runs from the previous command letter up to, but not including, the next
            // one. For "M1 2Z" the first piece is "M1 2".
            String segment = pathData.substring(start, end).trim();
            if (segment.length() > 0) {
                // A close command takes no numbers, so its parameters are an empty array.
                if (segment.charAt(0) == 'z' || segment.charAt(0) == 'Z') {
                    params = new float[0];
                } else {
                    try {
                        // Each number takes at least one character, so the segment length is an
                        // upper bound on the count. The array is trimmed to the real count
                        // afterwards.
                        float[] values = new float[segment.length()];
                        int length = segment.length();
                        // Starts at 1 to skip the command letter.
                        int numberStart = 1;
                        int count = 0;
                        while (numberStart < length) {
                            int position = numberStart;
                            boolean lastWasExponent = false;
                            boolean seenDot = false;
                            boolean endOfNumber = false;
                            boolean nextStartsHere = false;
                            for (; position < segment.length(); position++) {
                                char current = segment.charAt(position);
                                if (current == ' ') {
                                    lastWasExponent = false;
                                    endOfNumber = true;
                                } else if (current != 'E' && current != 'e') {
                                    switch (current) {
                                        case ',':
                                            lastWasExponent = false;
                                            endOfNumber = true;
                                            break;
                                        case '-':
                                            // A minus sign starts a new number, unless it opens
                                            // the current number or follows an exponent mark. So
                                            // "l-1-2" gives -1 and -2, while "1e-5" stays one
                                            // number.
                                            if (position != numberStart && !lastWasExponent) {
                                                lastWasExponent = false;
                                                endOfNumber = true;
                                                nextStartsHere = true;
                                                break;
                                            }
                                            lastWasExponent = false;
                                            break;
                                        case '.':
                                            // A second dot starts a new number, so "0.5.5" gives
                                            // 0.5 and .5.
                                            if (!seenDot) {
                                                lastWasExponent = false;
                                                seenDot = true;
                                                break;
                                            }
                                            lastWasExponent = false;
                                            endOfNumber = true;
                                            nextStartsHere = true;
                                            break;
                                        default:
                                            lastWasExponent = false;
                                            break;
                                    }
                                } else {
                                    lastWasExponent = true;
                                }
                                if (endOfNumber) {
                                    break;
                                }
                            }
                            // Nothing is parsed when the token is empty, as happens between ", "
                            // or with doubled spaces.
                            if (numberStart < position) {
                                values[count] = Float.parseFloat(segment.substring(numberStart, position));
                                count++;
                            }
                            // When a minus sign or a dot ended the number, it belongs to the next
                            // number and is not skipped.
                            if (nextStartsHere) {
                                numberStart = position;
                            } else {
                                numberStart = position + 1;
                            }
                        }
                        params = resizeFloats(values, count);
                    } catch (NumberFormatException e) {
                        // A token Float.parseFloat rejects, such as "1e", ends the parse with the
                        // whole segment in the message.
                        throw new RuntimeException(StringUtil.join("error in parsing \"", segment, "\""), e);
                    }
                }
                char type = segment.charAt(0);
                PathSegment pathSegment = new PathSegment();
                pathSegment.type = type;
                pathSegment.params = params;
                segments.add(pathSegment);
            }
            start = end;
            next = end + 1;
        }
        // When the string ends with a command letter, the loop stops before reading that letter,
        // so it is added here with no parameters. For "M1 2Z", start is 4 and next is 5, which
        // adds Z.
        if (next - start == 1 && start < pathData.length()) {
            char type = pathData.charAt(start);
            float[] emptyParams = new float[0];
            PathSegment lastSegment = new PathSegment();
            lastSegment.type = type;
            lastSegment.params = emptyParams;
            segments.add(lastSegment);
        }
        return (PathSegment[]) segments.toArray(new PathSegment[segments.size()]);
    }

    /**
     * A null input gives null. Each segment and its parameter array are new objects, so changing
     * the copy leaves the source as it was.
     */
    public static PathSegment[] clonePath(PathSegment[] source) {
        if (source == null) {
            return null;
        }
        PathSegment[] copy = new PathSegment[source.length];
        for (int i = 0; i < source.length; i++) {
            PathSegment pathSegment = source[i];
            PathSegment clone = new PathSegment();
            clone.type = pathSegment.type;
            float[] params = pathSegment.params;
            clone.params = resizeFloats(params, params.length);
            copy[i] = clone;
        }
        return copy;
    }
}
