/*
 * An input filter for an amount field: it turns a leading "." into "0." and blocks a third decimal
 * digit.
 */
package com.dalrolix.yaqishi.activity;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class InputMoney implements InputFilter {
    public EditText money;


    public InputMoney(EditText money){
        this.money=money;
    }


    @Override
    public CharSequence filter(CharSequence      source, int start, int end, Spanned dest, int dstart, int dend) {
        if(source.toString().equals(".") && dstart==0&&dend==0){
            money.setText(String.format("0%s%s",source,dest));
            money.setSelection(2);
        }
        if(dest.toString().contains(".")){
            // For example, with dest "12.34" the dot is at index 2 and 5 - 2 = 3 > 2. Typing at
            // position 5 gives 0 < 3, so it is rejected; typing at position 0 gives 5, so it is
            // allowed.
            if(dest.length()-dest.toString().indexOf(".")>2&&dest.length()-dstart<3){//小数点后已有两位时拒绝在小数部分继续输入
                return "";
            }
        }
        // A null return accepts the typed text unchanged.
        return null;
    }

    public void setMoney(EditText money) {
        this.money = money;
    }
}
