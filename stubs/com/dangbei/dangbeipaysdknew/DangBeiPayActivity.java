// Stand-in for the pay SDK's pay screen: billing is not rebuilt here, so every order is answered
// unpaid. Only a test's own call to setAnswerPaid makes it answer paid.
package com.dangbei.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DangBeiPayActivity extends Activity {
	private static boolean answerPaid = false;

	/** For tests only: the answer the next orders get. */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("back", answerPaid ? 1 : 0);
		data.putExtra("Out_trade_no", getIntent().getStringExtra("PID"));
		setResult(RESULT_OK, data);
		finish();
	}
}
