/*
 * Builds each row of a list of companies, reusing a recycled row when one is offered. A row shows
 * the company name. When the company's logo string decodes as Base64, Glide shows the logo cropped
 * to a circle; otherwise the row shows the launcher foreground image.
 */
package com.example.prpromobile.ui

import android.content.Context
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.bumptech.glide.Glide
import com.example.prpromobile.R
import com.example.prpromobile.data.Company
import com.example.prpromobile.databinding.LayoutCompanyItemBinding

/**
 * Rows for the company picker dialog: name and logo, with the launcher image when a company has
 * no logo or an unreadable one.
 */
class CompanyAdapter(context: Context, companies: List<Company>) :
    ArrayAdapter<Company>(context, 0, companies) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound instead of inflated. The 0 resource given to ArrayAdapter is
        // never read on this path.
        val binding = if (convertView != null) LayoutCompanyItemBinding.bind(convertView)
        else LayoutCompanyItemBinding.inflate(LayoutInflater.from(context), parent, false)
        val company = getItem(position)!!

        binding.companyNameTextView.text = company.companyName
        val logoBase64 = company.companyLogoBase64
        if (!logoBase64.isNullOrEmpty()) {
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, which the
                // catch turns into the launcher image. Glide decodes the bytes into a bitmap
                // asynchronously.
                val imageBytes = Base64.decode(logoBase64, Base64.DEFAULT)
                Glide.with(context).asBitmap().load(imageBytes).circleCrop().into(binding.companyLogoImageView)
            } catch (e: IllegalArgumentException) {
                binding.companyLogoImageView.setImageResource(R.drawable.ic_launcher_foreground)
            }
        } else {
            binding.companyLogoImageView.setImageResource(R.drawable.ic_launcher_foreground)
        }
        return binding.root
    }
}
