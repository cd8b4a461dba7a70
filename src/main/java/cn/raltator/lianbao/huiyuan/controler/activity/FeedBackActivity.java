/*
 * Shows a feedback form with an optional contact phone line. The typed text is sent as a complaint
 * through ComplaintModel, and the reply goes to a FeedBackCallback that holds this activity.
 */
package cn.raltator.lianbao.huiyuan.controler.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.raltator.lianbao.R;
import cn.raltator.lianbao.framework.manager.ActivityStack;
import cn.raltator.lianbao.framework.activity.BaseActivity;
import cn.raltator.lianbao.huiyuan.wallet.ComplaintModel;

/**
 * 留言反馈
 * 
 */
public class FeedBackActivity extends BaseActivity {
	Context context;
	private TextView titleView, phoneView;
	private Button submitButton;
	EditText feedBackContent;
	private String phone;

	/**
	 * The text is sent as given; this method does no empty check.
	 */
	final void submitFeedBack(final String content) {
		ComplaintModel complaintModel = new ComplaintModel();
		complaintModel.setCallback(new FeedBackCallback(this));
		complaintModel.submitComplaint(content);
	}

	private void initViews() {
		// The phone number arrives as an intent extra. When it is missing or empty, the phone
		// label keeps its text from the layout.
		phone = getIntent().getStringExtra("phone");
		titleView = (TextView) findViewById(R.id.titleText);
		titleView.setText("留言反馈");
		submitButton = (Button) findViewById(R.id.confirmButton);
		feedBackContent = (EditText) findViewById(R.id.feedBackContent);
		phoneView = (TextView) findViewById(R.id.tv_phone);
		if (!TextUtils.isEmpty(phone))
			phoneView.setText("联系电话：" + phone);
	}

	private void bindListeners() {
		// The listener receives this activity. submitFeedBack is package-private, so classes in
		// this package can reach it.
		submitButton.setOnClickListener(new FeedBackSubmitListener(this));

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		ActivityStack.getInstance().addActivity(this);
		context = this;
		initViews();
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
