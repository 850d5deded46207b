package com.valralio.coremodel.viewbinding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

//viewBinding
inline fun<reified T : ViewBinding> Fragment.viewBinding() = FragmentViewBindingDelegate(T::class.java, this)
