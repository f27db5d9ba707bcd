/*
 * Under the instance monitor and a class-wide lock, getX pairs 100 increments with 100 decrements
 * of the static x, sleeps two seconds, then prints and returns x; a caught exception yields 99999.
 */
package com.emc.nw.utility;

import java.util.concurrent.locks.ReentrantLock;

class Reenter {
	private final static ReentrantLock lock = new ReentrantLock();
	static Integer x = 0;

	public synchronized int getX() {
		lock.lock();
		try {
			for (int i = 0; i < 100; i++) {
				incrementX();
				decrementX();
			}
			Thread.sleep(2000);
			printX();
			return x;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			lock.unlock();
		}

		return 99999;
	}

	public void incrementX() {
		Reenter.x++;
	}

	public void decrementX() {
		Reenter.x--;
	}

	public void printX() {
		System.out.println(Thread.currentThread().getName() + "\t" + x);
	}
}
