/*
 * Matches a compiled RegexProgram against text by stepping every live thread one rune at a time,
 * so the text is read forward once. The constructor reads the program's leading instructions into
 * flags. match takes a RegexState from a lock-free cache and runs two thread lists in lockstep
 * over the input. It keeps the captures of a thread that reaches opcode 6, then pushes the state
 * back onto the cache. While no thread is alive and requiredLiteral is non-empty, the scan jumps
 * ahead to the literal's next occurrence instead of stepping rune by rune.
 */
package regex;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import collections.ThreadList;
import common.SetHashing;

public final class RegexMatcher {
    public final int options;
    /**
     * Its instructions array and start index are walked by both the constructor and match.
     */
    public final RegexProgram program;
    /**
     * The union of the flags on the program's leading opcode-4 instructions, or -1 when an opcode
     * 5 leads. In that case match skips the scan and reports no match. match reads this value
     * through state.matcher.
     */
    public final int flags;
    /**
     * Lock-free stack of reusable RegexState objects linked through their next field. match pops
     * one at its start and pushes one back at its end, using compare-and-set loops.
     */
    public final AtomicReference stateCache = new AtomicReference<>();
    /**
     * toString returns this fixed string whatever program the matcher runs.
     */
    public final String pattern = "^OpenGL ES(-C[ML])? (\\d)\\.(\\d).*$";
    /**
     * When non-empty, this lets match jump to the literal's next occurrence while no thread is
     * alive. The jump is skipped when the upcoming rune equals requiredLiteralIndex.
     */
    public String requiredLiteral;
    public int requiredLiteralIndex;

    public RegexMatcher(RegexProgram program, int options) {
        this.program = program;
        this.options = options;

        // Collect the empty-width flags of the instructions that lead the program.
        int flags = 0;
        // The walk follows inst.next from the program start. Opcodes 3 and 7 are passed over,
        // opcode 4 adds its flags, and the first other opcode ends the walk. For example, the
        // chain 4 (flags 1), then 4 (flags 4), then 8 gives flags 5.
        for (int pc = this.program.start; ; ) {
            RegexInst inst = this.program.instructions[pc];
            int opcode = inst.opcode;
            switch (opcode) {
                case 3:
                case 7:
                    break;
                case 4:
                    flags |= inst.flags;
                    break;
                // Opcode 5 falls through to default after setting -1, so a leading opcode 5
                // overrides any flags gathered before it.
                case 5:
                    flags = -1;
                default:
                    this.flags = flags;
                    return;
            }
            pc = inst.next;
        }
    }

    /**
     * Returns whether the program matches the text up to end, starting at or after start. start >
     * end fails at once. On success, when groupsRet is non-null, the capture positions are copied
     * into it, so it must hold at least groupCount * 2 entries. Groups that were never set stay
     * -1.
     */
    public final boolean match(RegexInput regexInput, int start, int end, int[] groupsRet, int groupCount) {
        if (start > end) {
            return false;
        }
        CharSequence chars = regexInput.text;
        RegexInputView input = new RegexInputView(chars, end);
        // There are two slots per group, start then end, so groupCount 3 gives nc 6.
        int nc = groupCount * 2;

        // Take a cached state when one is available.
        RegexState state;
        boolean recyle = false;
        RegexState oldHead;
        // Pops the cache head by swapping it for its successor. If another call wins the race, the
        // head is reread and the swap retried.
        do {
            oldHead = (RegexState) stateCache.get();
        } while (oldHead != null && !stateCache.compareAndSet(oldHead, oldHead.next));
        // An empty cache gives a fresh state. A popped state with no successor is used as is.
        // Otherwise a new state is built from the popped one. recyle records that the state in
        // hand was newly built, which changes how it is pushed back at the end.
        if (oldHead == null) {
            state = new RegexState(this);
            recyle = true;
        } else if (oldHead.next == null) {
            state = oldHead;
        } else {
            state = new RegexState(oldHead);
            recyle = true;
        }

        // Resize or clear the capture arrays for this match.
        state.captureLen = nc;
        // Growing gives every pooled thread, and the state, a new array of nc slots. Otherwise
        // only the first nc slots of each pooled array are zeroed, and slots beyond nc left by an
        // earlier, larger match stay as they were.
        if (nc > state.captures.length) {
            for (int i = 0; i < state.threadCount; ++i) {
                state.threads[i].captures = new int[nc];
            }
            state.captures = new int[nc];
        } else
            for (int i = 0; i < state.threadCount; ++i) {
                Arrays.fill(state.threads[i].captures, 0, nc, 0);
            }

        boolean matched = false;
        int matcherFlags = state.matcher.flags;
        // A flags value of -1 skips the whole scan and leaves matched false.
        if (matcherFlags != -1) {
            state.matched = false;
            // This clears the nc capture slots used by this match.
            Arrays.fill(state.captures, 0, nc, -1);
            ThreadList oldThreads = state.threadList;
            ThreadList threads = state.nextList;
            int pos = start;
            // A packed value holds rune << 3 | width, with the width in the low 3 bits. The value
            // -8 unpacks to rune -1 and width 0, since -8 >> 3 is -1 and -8 & 7 is 0.
            int packed = input.packedAt(pos);
            int rune = packed >> 3;
            int width = packed & 7;
            int nextRune;
            int nextWidth;
            // The next rune is read ahead at pos + width, so each step knows both the current rune
            // and the one after it.
            if (packed != -8) {
                int packedNext = input.packedAt(pos + width);
                nextRune = packedNext >> 3;
                nextWidth = packedNext & 7;
            } else {
                nextWidth = 0;
                nextRune = -1;
            }
            // context is handed to addThread with each new thread. At position 0 it comes from
            // SetHashing.hashOf of -1 and the first rune; elsewhere input.prevAt supplies it.
            int context = pos == 0 ? SetHashing.hashOf(-1, rune) : input.prevAt(pos);
            while (true) {
                int followRune;
                int followWidth;
                // With no live thread, the scan either stops or jumps forward. It stops past
                // position 0 when bit 4 of the flags is set, or once a match is recorded, because
                // no new thread is started after a match.
                if (oldThreads.size == 0) {
                    if ((matcherFlags & 4) != 0 && pos != 0) {
                        break;
                    }
                    if (state.matched) {
                        break;
                    }
                    RegexMatcher owner = state.matcher;
                    // The jump is taken only when the literal is non-empty and the upcoming rune
                    // differs from requiredLiteralIndex. Otherwise the scan steps one rune as
                    // usual.
                    if (!owner.requiredLiteral.isEmpty() && nextRune != owner.requiredLiteralIndex) {
                        // Skip ahead to the next occurrence of the required literal.
                        CharSequence text = input.text;
                        String literal = owner.requiredLiteral;
                        int found = 0;
                        // A String uses indexOf from pos. Another CharSequence finds nothing once
                        // pos is past its length. Otherwise a hand search runs from max(pos, 0).
                        if (text instanceof String) {
                            found = ((String) text).indexOf(literal, pos);
                        } else if (pos >= text.length()) {
                            if (!literal.isEmpty()) {
                                found = -1;
                            }
                        } else {
                            if (pos < 0) {
                                found = 0;
                            } else {
                                found = pos;
                            }
                            search:
                            {
                                if (!literal.isEmpty()) {
                                    char first = literal.charAt(0);
                                    // last is the highest start index at which the literal still
                                    // fits; for text length 10 and a 3-char literal it is 7.
                                    int last = text.length() - literal.length();
                                    for (; found <= last; found++) {
                                        if (text.charAt(found) != first) {
                                            // Advances found to the next position holding the
                                            // literal's first char. Going past last leaves the
                                            // loop and sets found to -1.
                                            while (++found <= last && text.charAt(found) != first) {
                                            }
                                        }
                                        if (found <= last) {
                                            int textIndex = found + 1;
                                            int limit = android.support.v4.media.SharedHelpers.textLengthPlus(literal, textIndex, -1);
                                            int literalIndex = 1;
                                            for (; textIndex < limit && text.charAt(textIndex) == literal.charAt(literalIndex);
                                                    textIndex++, literalIndex++) {
                                            }
                                            // The rest of the literal matched up to limit, so
                                            // found stays at this start index. Otherwise the outer
                                            // loop tries the next position.
                                            if (textIndex == limit) {
                                                break search;
                                            }
                                        }
                                    }
                                    found = -1;
                                }
                            }
                        }
                        // found becomes an offset from pos. A negative value means the literal
                        // does not occur again, so no match can start and the scan ends. For
                        // example, pos 4 with the literal at 9 gives offset 5 and moves pos to 9.
                        if (found >= 0) {
                            found -= pos;
                        }
                        if (found < 0) {
                            break;
                        }
                        pos += found;
                        // Rune, width and the following rune are reread at the new position, since
                        // the values held were for the old one.
                        int packedHere = input.packedAt(pos);
                        width = packedHere & 7;
                        int packedAfter = input.packedAt(pos + width);
                        followRune = packedAfter >> 3;
                        rune = packedHere >> 3;
                        followWidth = packedAfter & 7;
                    } else {
                        followRune = nextRune;
                        followWidth = nextWidth;
                    }
                } else {
                    followRune = nextRune;
                    followWidth = nextWidth;
                }
                // Until a match is found, a new thread starts at the program start at every
                // position, with capture slot 0 set to that position.
                if (!state.matched) {
                    if (state.captureLen > 0) {
                        state.captures[0] = pos;
                    }
                    state.addThread(oldThreads, state.program.start, pos, state.captures, context, null);
                }

                int nextPos = pos + width;
                // Threads that accept this rune continue at nextPos, so their context is computed
                // for nextPos before the loop runs.
                context = input.prevAt(nextPos);
                // Threads run in list order, and that order acts as priority: a thread reaching
                // opcode 6 drops every thread after it.
                for (int i = 0; i < oldThreads.size; i++) {
                    RegexThread t = ((RegexThread[]) oldThreads.slice)[i];
                    if (t != null) {
                        RegexInst inst = t.inst;
                        instruction:
                        {
                            addNext:
                            {
                                boolean match;
                                decided:
                                {
                                    noMatch:
                                    {
                                        matchChar:
                                        switch (inst.opcode) {
                                            // Opcode 6 records the end position in slot 1, copies
                                            // this thread's captures as the result and truncates
                                            // the list after it. Earlier threads, already moved to
                                            // the next list, keep running and may later replace
                                            // this result.
                                            case 6: {
                                                int captureLen = state.captureLen;
                                                if (captureLen > 0) {
                                                    int[] caps = t.captures;
                                                    caps[1] = pos;
                                                    System.arraycopy(caps, 0, state.captures, 0, captureLen);
                                                }
                                                state.truncate(oldThreads, i + 1);
                                                state.matched = true;
                                                break instruction;
                                            }
                                            case 8: {
                                                int[] runes = inst.values;
                                                // A single value is one rune, and an equal rune
                                                // matches. With flag bit 1 set, every rune in
                                                // RegexNextTable's cycle from that value also
                                                // matches; the walk ends when the cycle returns to
                                                // the start value.
                                                if (runes.length == 1) {
                                                    int firstChar = runes[0];
                                                    if (rune == firstChar) {
                                                        match = true;
                                                        break decided;
                                                    }
                                                    if ((inst.flags & 1) != 0) {
                                                        for (int lower = RegexNextTable.next(firstChar);
                                                                lower != firstChar;
                                                                lower = RegexNextTable.next(lower)) {
                                                            if (rune == lower) {
                                                                break matchChar;
                                                            }
                                                        }
                                                    }
                                                    break noMatch;
                                                }
                                                // Scan the first ranges, then binary search the rest.
                                                int index = 0;
                                                // Multi-value lists are lo/hi pairs in ascending
                                                // order, which the early exit relies on: a rune
                                                // below a pair's lo cannot match any later pair. For
                                                // {48,57,65,90}, rune 70 passes 48..57 and then
                                                // matches 65..90.
                                                while (true) {
                                                    int[] ranges = inst.values;
                                                    int length = ranges.length;
                                                    // Past index 8 or the list end, a binary search runs
                                                    // over all length / 2 pairs. Pair mid sits at
                                                    // values[2*mid] and values[2*mid+1]. A lo above the
                                                    // rune narrows the search to the lower half, and a
                                                    // hi below it to the upper half.
                                                    if (index >= length || index > 8) {
                                                        int upper = length >> 1;
                                                        int lower = 0;
                                                        while (lower < upper) {
                                                            int mid = (upper - lower) / 2 + lower;
                                                            int[] values = inst.values;
                                                            int at = mid + mid;
                                                            if (values[at] <= rune) {
                                                                at++;
                                                                if (rune <= values[at]) {
                                                                    break matchChar;
                                                                }
                                                                lower = mid + 1;
                                                            } else {
                                                                upper = mid;
                                                            }
                                                        }
                                                        break;
                                                    }
                                                    if (rune < ranges[index]) {
                                                        break;
                                                    }
                                                    if (rune <= ranges[index + 1]) {
                                                        break matchChar;
                                                    }
                                                    index += 2;
                                                }
                                                break noMatch;
                                            }
                                            // Opcode 9 accepts exactly runes[0], with no case
                                            // folding. The plain break leaves the switch and
                                            // reaches match = true.
                                            case 9: {
                                                int[] runes = inst.values;
                                                match = false;
                                                if (rune == runes[0]) {
                                                    break;
                                                }
                                                break decided;
                                            }
                                            // Opcode 10 accepts any rune without a test and goes
                                            // straight to addThread.
                                            case 10:
                                                break addNext;
                                            // Opcode 11 accepts any rune except 10 ('\n').
                                            case 11:
                                                if (rune != 10) {
                                                    break;
                                                }
                                                break noMatch;
                                            default:
                                                throw new IllegalStateException("bad inst");
                                        }
                                        match = true;
                                        break decided;
                                    }
                                    match = false;
                                }
                                if (!match) {
                                    break instruction;
                                }
                            }
                            // The thread that accepted the rune is added to the next list at
                            // inst.next and nextPos. Any non-null thread returned here goes back
                            // to the free pool below.
                            t = state.addThread(threads, inst.next, nextPos, t.captures, context, t);
                        }
                        if (t != null) {
                            // Return the thread to the free pool.
                            int length = state.threads.length;
                            // The free pool doubles its array when full. The old list's slot is
                            // cleared so the freed thread is no longer held there.
                            if (length <= state.threadCount) {
                                state.threads = Arrays.copyOf(state.threads, length + length);
                            }
                            state.threads[state.threadCount++] = t;
                            ((RegexThread[]) oldThreads.slice)[i] = null;
                        }
                    }
                }

                // Every thread in the current list has now been moved on or freed, so the list is
                // emptied before it becomes the next one.
                oldThreads.size = 0;
                // End of input, or a match that needs no capture positions.
                if (width == 0 || state.captureLen == 0 && state.matched) {
                    break;
                }
                // Reads ahead one more rune unless the following rune is already -1, in which case
                // the read-ahead stays at rune -1.
                if (followRune != -1) {
                    int packedNext = input.packedAt(nextPos + followWidth);
                    nextRune = packedNext >> 3;
                    nextWidth = packedNext & 7;
                } else {
                    nextWidth = followWidth;
                    nextRune = followRune;
                }

                // Swaps the lists, so the threads just produced run for the next rune and the
                // emptied list collects their successors.
                ThreadList tmpThreadList = oldThreads;
                oldThreads = threads;
                threads = tmpThreadList;

                width = followWidth;
                rune = followRune;
                pos = nextPos;
            }
            // The next list is truncated to zero before the state goes back to the cache.
            state.truncate(threads, 0);
            matched = state.matched;
        }

        int[] result;
        if (matched) {
            int captureLen = state.captureLen;
            // With no capture slots, the shared NO_CAPTURES array stands for success. Otherwise a
            // copy is taken, because state.captures belongs to the state that is returned to the
            // cache.
            result = captureLen == 0 ? SetHashing.NO_CAPTURES : Arrays.copyOf(state.captures, captureLen);
        } else {
            result = null;
        }

        // Pushes the state back onto the cache. If it came straight from the cache and the cache
        // is no longer empty, a new state built from it is pushed instead. The loop retries until
        // the compare-and-set succeeds.
        while (true) {
            RegexState oldstate = (RegexState) stateCache.get();
            if (!recyle && oldstate != null) {
                state = new RegexState(state);
                recyle = true;
            }
            state.next = oldstate;
            if (stateCache.compareAndSet(oldstate, state)) {
                break;
            }
        }

        if (result == null) {
            return false;
        }
        // result holds nc slots, or NO_CAPTURES' length when there are no capture slots.
        if (groupsRet != null) {
            System.arraycopy(result, 0, groupsRet, 0, result.length);
        }
        return true;
    }

    @Override
    public final String toString() {
        return pattern;
    }
}
