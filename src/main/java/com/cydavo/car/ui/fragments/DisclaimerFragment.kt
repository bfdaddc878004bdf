/*
 * Shows an info screen with a version label and four underlined links. The email link opens a
 * mailto chooser, the website link opens a view intent, and the terms and privacy links call the
 * showTerms and showPrivacy extensions on the context. The binding is created in onViewCreated
 * before the views are styled, filled and given listeners. The two optional string arguments
 * written by newInstance are read back in onCreate.
 */
package com.cydavo.car.ui.fragments

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydavo.car.R
import com.cydavo.car.databinding.FragmentDisclaimerBinding
import com.cydavo.car.helper.showPrivacy
import com.cydavo.car.helper.showTerms

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DisclaimerFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    lateinit var binding: FragmentDisclaimerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment was built without arguments, this block is skipped and both params
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_disclaimer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every call below goes through the binding, so it has to be assigned first.
        binding = FragmentDisclaimerBinding.bind(view)
        underLineText()
        setUpData()
        binding.tvEmail.setOnClickListener { email() }
        binding.tvWebsite.setOnClickListener { openWebsite() }
        // A null context skips the call instead of throwing.
        binding.tvTermsOfUse.setOnClickListener { context?.showTerms() }
        binding.tvPrivacyPolicy.setOnClickListener { context?.showPrivacy() }
    }

    private fun setUpData() {
        // The label text comes from resources; the version part after it is a fixed literal in
        // code.
        binding.tvAppVersion.text = resources.getString(R.string.app_version) + " 1.2.1 b01 c6"
    }

    fun email() {
        val email = "info@company.example"
        // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme; the address is
        // also passed in EXTRA_EMAIL.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email").buildUpon().build()
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        // createChooser shows the app picker every time instead of using a saved default.
        startActivity(Intent.createChooser(intent, "Send mail..."))
    }

    fun openWebsite() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.company.example/"))
        startActivity(intent)
    }

    private fun underLineText() {
        // OR-ing keeps each view's existing paint flags and only adds underlining.
        binding.tvWebsite.paintFlags = binding.tvWebsite.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvEmail.paintFlags = binding.tvEmail.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvTermsOfUse.paintFlags = binding.tvTermsOfUse.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacyPolicy.paintFlags =
            binding.tvPrivacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    companion object {
        /**
         * Exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DisclaimerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
