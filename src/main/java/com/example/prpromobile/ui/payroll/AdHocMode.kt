/*
 * Defines three fixed modes: breakages, other income and other deductions.
 */
package com.example.prpromobile.ui.payroll

enum class AdHocMode { BREAKAGES, OTHER_INCOME, OTHER_DEDUCTIONS }
