/*
 * Drives each probe and watch by hand with a fake node state and checks the counts they keep. The
 * fake returns whatever pc and cycles the test has set and gives every instruction a size of two
 * bytes. That size is what lets the branch counter tell a fall-through from a jump.
 */
package prilario.sim.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import prilario.core.Program;
import prilario.sim.State;

class ProbesTest {
	private int pc;
	private long cycles;

	private final State state = new State() {
		public int getPC() {
			return pc;
		}

		public long getCycles() {
			return cycles;
		}

		public Instr getInstr(int at) {
			return () -> 2;
		}
	};

	@Test
	void probesCountWhatTheyObserve() {
		Program program = new Program(40);
		Counter counter = new Counter();
		ProgramProfiler profiler = new ProgramProfiler(program);
		ProgramTimeProfiler timer = new ProgramTimeProfiler(program);
		RangeProfiler range = new RangeProfiler(program, 16, 32);
		// Address 20 comes twice, 32 once and 10 once. The counter sees all four. The range
		// profiler over 16 to 32 counts only the two visits to 20, at index 20 - 16 = 4.
		for (int at : new int[] {20, 20, 32, 10}) {
			counter.fireBefore(state, at);
			profiler.fireBefore(state, at);
			range.fireBefore(state, at);
		}
		// Cycles read 40 before and 43 after the instruction at 20, so its time is 3.
		cycles = 40;
		timer.fireBefore(state, 20);
		cycles = 43;
		timer.fireAfter(state, 20);
		assertEquals(4, counter.count);
		assertEquals(2, profiler.icount[20]);
		assertEquals(1, profiler.icount[32]);
		assertEquals(3, timer.itime[20]);
		long[] expected = new long[40];
		expected[4] = 2;
		assertArrayEquals(expected, range.icount);
	}

	@Test
	void branchesAndMemoryAccessesAreTold() {
		BranchCounter branches = new BranchCounter();
		// The instruction at 100 is two bytes, so a pc of 102 afterwards counts as not taken and
		// 200 as taken.
		pc = 102;
		branches.fireAfter(state, 100);
		pc = 200;
		branches.fireAfter(state, 100);
		branches.fireAfter(state, 100);
		assertEquals(1, branches.nottakenCount);
		assertEquals(2, branches.takenCount);

		MemoryCounter memory = new MemoryCounter();
		memory.fireBeforeRead(state, 5);
		memory.fireBeforeWrite(state, 5, (byte) 1);
		memory.fireBeforeWrite(state, 6, (byte) 2);
		assertEquals(1, memory.rcount);
		assertEquals(2, memory.wcount);
	}
}
