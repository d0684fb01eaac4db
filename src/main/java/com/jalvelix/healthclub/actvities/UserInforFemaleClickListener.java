/*
 * Debounced click handler that forwards an accepted click to the profile-editing screen's isFemale
 * method. DebouncingOnClickListener filters rapid repeat clicks and calls doClick for the ones it
 * accepts. Only the target is used when a click arrives.
 */
package com.jalvelix.healthclub.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Referenced classes of package com.jalvelix.healthclub.actvities:
//            UpdateUserInfor$$ViewInjector, UpdateUserInfor

class UserInforFemaleClickListener
    extends DebouncingOnClickListener
{

    final UpdateUserInfor$$ViewInjector injector;
    final UpdateUserInfor target;

    UserInforFemaleClickListener(UpdateUserInfor$$ViewInjector updateuserinfor_viewinjector, UpdateUserInfor updateuserinfor)
    {
        super();
        injector = updateuserinfor_viewinjector;
        target = updateuserinfor;
    }

    @Override
    public void doClick(View view)
    {
        target.isFemale();
    }
}
