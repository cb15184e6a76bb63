/*
 * Holds a LiveData wrapping a SparseArray of string-keyed maps indexed by int. The constructor
 * guarantees that index 0 already holds an empty HashMap.
 */
package com.bytedance.article.common.model.ugc;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class DetailCommonParamsViewModel extends ViewModel
{
  public MutableLiveData<SparseArray<HashMap<String, Object>>> commonParams;
  
  public DetailCommonParamsViewModel()
  {
    if (commonParams == null) {
      commonParams = new MutableLiveData<>();
    }
    if (commonParams.getValue() == null) {
      commonParams.setValue(new SparseArray<>());
    }
    // With this step, callers can read or write the index-0 map directly without a null check.
    if (commonParams.getValue().get(0) == null) {
      commonParams.getValue().put(0, new HashMap<>());
    }
  }
}
