// Stand-in for a class of the Material library that no served version holds: only the Q() that
// ActionClickListener's code 3 calls.
package com.google.android.material.datepicker;

public class m_2 {
    public void Q() {
    }
}
