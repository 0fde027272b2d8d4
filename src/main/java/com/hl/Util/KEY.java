/*
 * Maps raw key codes from the device to the game's own key numbers. Each MY_KEY constant is a game
 * key number, and each KEY array lists the raw codes that stand for that key. keyTransform tests
 * the arrays in a fixed order through keyButton and returns the first match, so the order of its
 * checks decides the result when a raw code appears in more than one array.
 */
package com.hl.Util;

public class KEY {

	/**
	 * Game key numbers that keyTransform returns; digits keep their own value, so raw 49 becomes
	 * 1.
	 */
	public static final byte MY_KEY_0 = 0;
	public static final byte MY_KEY_1 = 1;
	public static final byte MY_KEY_2 = 2;
	public static final byte MY_KEY_3 = 3;
	public static final byte MY_KEY_4 = 4;
	public static final byte MY_KEY_5 = 5;
	public static final byte MY_KEY_6 = 6;
	public static final byte MY_KEY_7 = 7;
	public static final byte MY_KEY_8 = 8;
	public static final byte MY_KEY_9 = 9;

	public static final byte MY_KEY_ENTER = 10;
	public static final byte MY_KEY_BACK = 11;
	public static final byte MY_KEY_MENU = 12;
	public static final byte MY_KEY_UP = 13;
	public static final byte MY_KEY_DOWN = 14;
	public static final byte MY_KEY_LEFT = 15;
	public static final byte MY_KEY_RIGHT = 16;

	public static final byte MY_KEY_F1 = 51;
	public static final byte MY_KEY_F2 = 52;
	public static final byte MY_KEY_F3 = 53;
	public static final byte MY_KEY_F4 = 54;
	
	public static final byte MY_KEY_PAGE_UP = 81;
	public static final byte MY_KEY_PAGE_DOWN = 21;
	
	/**
	 * Raw codes per key, compared after both sides are cast to byte.
	 */
	public static final byte[] KEY_0 = new byte[] { 48 };
	public static final byte[] KEY_1 = new byte[] { 8, 49 };
	public static final byte[] KEY_2 = new byte[] { 9, 50 };
	public static final byte[] KEY_3 = new byte[] { 10, 51 };
	public static final byte[] KEY_4 = new byte[] { 52 };
	public static final byte[] KEY_5 = new byte[] { 53 };
	public static final byte[] KEY_6 = new byte[] { 54 };
	public static final byte[] KEY_7 = new byte[] { 55 };
	public static final byte[] KEY_8 = new byte[] { 56 };
	public static final byte[] KEY_9 = new byte[] { 57 };

	/**
	 * These three arrays hold the same codes, and keyTransform tests ENTER first, so any of them
	 * yields MY_KEY_ENTER.
	 */
	public static final byte[] KEY_ENTER = new byte[] { 23, 66, 28 };
	public static final byte[] KEY_BACK = new byte[] { 23, 66, 28 };
	public static final byte[] KEY_MENU = new byte[] { 23, 66, 28 };
	public static final byte[] KEY_UP = new byte[] { 19, 103 };
	public static final byte[] KEY_DOWN = new byte[] { 20, 108 };
	public static final byte[] KEY_LEFT = new byte[] { 21, 105 };
	public static final byte[] KEY_RIGHT = new byte[] { 22, 106 };

	/**
	 * Negative entries match raw codes above 127 after the byte cast, so raw 241 becomes -15 and
	 * matches KEY_F1.
	 */
	public static final byte[] KEY_F1 = new byte[] { -15 };
	public static final byte[] KEY_F2 = new byte[] { -13 };
	public static final byte[] KEY_F3 = new byte[] { -14 };
	public static final byte[] KEY_F4 = new byte[] { -16 };
	public static final byte[] KEY_PAGE_UP = new byte[] { -20 };
	public static final byte[] KEY_PAGE_DOWN = new byte[] { -21 };

	/**
	 * Casting key to byte keeps only its low 8 bits, so raw 304 becomes 48 and matches KEY_0; the
	 * byte loop counter assumes arrays shorter than 128.
	 */
	public static boolean keyButton(int key, byte[] key_array) {
		boolean key_boolean = false;
		for (byte buttons = 0; buttons < key_array.length; buttons++) {
			if ((byte) key == key_array[buttons]) {
				key_boolean = true;
				break;
			}
		}
		return key_boolean;
	}

	/**
	 * An unmatched key is returned unchanged, so its value shares the range of the MY_KEY numbers;
	 * raw 21 matches KEY_LEFT and returns 15.
	 */
	public static int keyTransform(int key) {
		if (keyButton(key, KEY_ENTER)) {
			key = MY_KEY_ENTER;
		} else if (keyButton(key, KEY_BACK)) {
			key = MY_KEY_BACK;
		} else if (keyButton(key, KEY_MENU)) {
			key = MY_KEY_MENU;
		} else if (keyButton(key, KEY_UP)) {
			key = MY_KEY_UP;
		} else if (keyButton(key, KEY_DOWN)) {
			key = MY_KEY_DOWN;
		} else if (keyButton(key, KEY_LEFT)) {
			key = MY_KEY_LEFT;
		} else if (keyButton(key, KEY_RIGHT)) {
			key = MY_KEY_RIGHT;
		} else if (keyButton(key, KEY_F1)) {
			key = MY_KEY_F1;
		} else if (keyButton(key, KEY_F2)) {
			key = MY_KEY_F2;
		} else if (keyButton(key, KEY_F3)) {
			key = MY_KEY_F3;
		} else if (keyButton(key, KEY_F4)) {
			key = MY_KEY_F4;
		} else if (keyButton(key, KEY_PAGE_UP)) {
			// Page keys are folded into the plain up and down keys, not into MY_KEY_PAGE_UP or
			// MY_KEY_PAGE_DOWN.
			key = MY_KEY_UP;
		} else if (keyButton(key, KEY_PAGE_DOWN)) {
			key = MY_KEY_DOWN;
		} else if (keyButton(key, KEY_0)) {
			key = MY_KEY_0;
		} else if (keyButton(key, KEY_1)) {
			key = MY_KEY_1;
		} else if (keyButton(key, KEY_2)) {
			key = MY_KEY_2;
		} else if (keyButton(key, KEY_3)) {
			key = MY_KEY_3;
		} else if (keyButton(key, KEY_4)) {
			key = MY_KEY_4;
		} else if (keyButton(key, KEY_5)) {
			key = MY_KEY_5;
		} else if (keyButton(key, KEY_6)) {
			key = MY_KEY_6;
		} else if (keyButton(key, KEY_7)) {
			key = MY_KEY_7;
		} else if (keyButton(key, KEY_8)) {
			key = MY_KEY_8;
		} else if (keyButton(key, KEY_9)) {
			key = MY_KEY_9;
		}
		return key;	
	}
}
