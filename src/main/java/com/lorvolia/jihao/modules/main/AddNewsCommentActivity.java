/*
 * Lets the user write a comment on one item, identified by an id passed in the launch intent, and
 * submits it to the server together with the stored user id. start() puts the id under the "id"
 * extra, init() reads it back, and the commit button's handler validates the text and sends it.
 */
package com.lorvolia.jihao.modules.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.data.MObserverResponse;
import com.lorvolia.jihao.data.ResponseBody;
import com.lorvolia.jihao.data.api.Api;
import com.lorvolia.jihao.utlis.SPUtil;

public class AddNewsCommentActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.content_et)
  EditText contentEt;
  @BindView(R.id.commit_bt)
  Button commitBt;

  public static void start(Context context, String id) {
    context.startActivity(new Intent(context, AddNewsCommentActivity.class)
        .putExtra("id", id)
    );
  }

  @Override
  protected int initContentView() {
    return R.layout.activity_add_news_comment;
  }

  /**
   * Item id read from the launching intent; null if the activity was started without the "id"
   * extra.
   */
  String id;

  @Override
  protected void init() {
    initToolbar(toolbar, "评论", true);
    id = getIntent().getStringExtra("id");
  }

  @OnClick(R.id.commit_bt)
  public void onClick() {
    // The text is trimmed first, so input made only of whitespace counts as empty and is rejected
    // with a prompt.
    String content = getStringTrim(contentEt);
    if (TextUtils.isEmpty(content)) {
      showMessage("请输入评论内容");
      return;
    }
    // The request carries the user id from SPUtil, the item id and the trimmed text; onData only
    // shows a success message.
    Api.beforeSub(Api.service().commitNewsComment(SPUtil.getUserId(), id, content))
        .subscribe(new MObserverResponse<ResponseBody>(this) {
          @Override
          protected void onData(ResponseBody data) {
            AddNewsCommentActivity.this.showMessage("发表成功");
          }
        });
  }
}
