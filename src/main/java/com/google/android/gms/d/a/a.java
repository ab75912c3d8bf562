/*
 * Class a implements aj and defines nothing but an empty constructor.
 */
package com.google.android.gms.d.a;

import com.google.android.gms.c.aj;

public class a implements aj
{

    public a()
    {
    }
}
