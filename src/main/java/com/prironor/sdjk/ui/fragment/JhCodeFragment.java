/*
 * Activation-code entry screen built on a data-bound layout. A text watcher restyles the submit
 * button as the code field turns blank or non-blank. The submit and cancel buttons forward to an
 * optional InputCallback. The host must assign listener before the user taps; while it is null,
 * taps do nothing.
 */
package com.prironor.sdjk.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.prironor.sdjk.R;
import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.databinding.FrgJhCodeLayoutBinding;
import com.prironor.sdjk.ui.base.fragment.BaseVmDbFragment;
import com.prironor.sdjk.ui.base.viewmodel.BaseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import callback.InputCallback;

import kotlin.text.StringsKt;

public final class JhCodeFragment extends BaseVmDbFragment<BaseViewModel, FrgJhCodeLayoutBinding> {
	public static final JhCodeCompanion Companion = new JhCodeCompanion();

	public Map<Integer, View> viewCache= new LinkedHashMap();
	
	@Override
	public int getLayoutId() {
		return R.layout.frg_jh_code_layout;
	}
	
	public InputCallback listener;
	
	// 激活码
	public String code = "";

	
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		getMDatabind().codeEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Blank means null, empty or whitespace only, so a field holding two spaces counts
				// as blank and gets the first background.
				final boolean empty = s == null || StringsKt.isBlank(s);

				if (empty) {
					getMDatabind().submitBt.setBackground(
							ResourcesCompat.getDrawable(SDApplication.Companion.getInstance().getResources(), 2131230865, null)
					);
				}
				else {
					getMDatabind().submitBt.setBackground(
							ResourcesCompat.getDrawable(SDApplication.Companion.getInstance().getResources(), 2131230854, null)
					);
				}
			}
		});
		getMDatabind().submitBt.setOnClickListener(it -> {
			// Reading the field once into a local keeps the null check and the call on the same
			// reference.
			final InputCallback listener = this.listener;
			if (listener != null) {
				// Submit is not blocked when the field is blank: the current text, possibly empty,
				// is passed with 0 as the first argument.
				listener.onConfirm(0, getMDatabind().codeEt.getEditableText().toString());
			}
		});
		// Cancel only notifies; it clears neither the field nor the listener.
		getMDatabind().cancelBt.setOnClickListener(it -> {
			final InputCallback listener = this.listener;
			if (listener != null) {
				listener.onCancel();
			}
		});
	}
	
	@Override
	public void lazyLoad() {
	}
	
	@Override
	public void createObserver() {
	}
	
	@Override
	public void clearViewCache() {
		this.viewCache.clear();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	public static final class JhCodeCompanion {
		public JhCodeCompanion() {
		}
	}

}
