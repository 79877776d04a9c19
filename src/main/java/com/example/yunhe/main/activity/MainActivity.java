package com.example.yunhe.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.yunhe.R;
import com.example.yunhe.artlibrary.ArtlibraryFragment;
import com.example.yunhe.base.BaseActivity;
import com.example.yunhe.main.fragment.HomeFragment;
import com.example.yunhe.my.fragment.MyFragment;
import com.example.yunhe.utils.StatusBarUtils.StatusBarUtil;

/**
 * 主页面: a bottom tab bar (首页 / 藏品库 / 我的) over one container. The three fragments are all
 * added at start and the unselected ones hidden, so every tab has its view from the beginning
 * (ArtlibraryFragment must already be registered on EventBus when HomeFragment posts PickUpEvent
 * right after checkIndex(1)).
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final int COLOR_SELECTED = Color.parseColor("#BF402F");
    private static final int COLOR_NORMAL = Color.parseColor("#101E38");

    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtil.setImmersiveStatusBar(this, false);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#BF402F"));

        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_artlibrary), findViewById(R.id.tv_tab_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }

        fragments[0] = new HomeFragment();
        fragments[1] = new ArtlibraryFragment();
        fragments[2] = new MyFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_main, fragment);
        }
        transaction.commit();
        checkIndex(0);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                checkIndex(0);
                break;
            case R.id.tv_tab_artlibrary:
                checkIndex(1);
                break;
            case R.id.tv_tab_my:
                checkIndex(2);
                break;
        }
    }

    /**
     * Shows tab 0 首页, 1 藏品库 or 2 我的 and hides the other two.
     */
    public void checkIndex(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
            tabs[i].setSelected(i == index);
        }
        transaction.commitAllowingStateLoss();
    }
}
