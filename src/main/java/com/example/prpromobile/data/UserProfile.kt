package com.example.prpromobile.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Sdílená profilová data aplikace.
 */
object UserProfile {

    // LiveData obsahující celý objekt InitialData
    private val _initialData = MutableLiveData<InitialData?>()
    val initialData: LiveData<InitialData?> = _initialData

    // Uložené přihlašovací údaje
    var loginIdentifier: String? = null
    /**
     * clear() does not reset these two.
     */
    var loginCredential: String? = null

    // Vytvoří celé jméno
    val fullName: String
        get() = ((_initialData.value?.userProfile?.firstName ?: "") + " " + (_initialData.value?.userProfile?.lastName ?: "")).trim()

    val profilePhotoPath: String?
        get() = _initialData.value?.userProfile?.profilePictureBase64

    val accessRights: AccessRights?
        get() = _initialData.value?.accessRights

    // Dostupné firmy, jinak prázdný seznam
    val availableCompanies: List<Company>
        get() = _initialData.value?.availableCompanies ?: emptyList()

    /**
     * Nastaví nová data
     */
    fun updateData(newData: InitialData) {
        // setValue must be called on the main thread and notifies observers at once.
        _initialData.value = newData
    }

    /**
     * Vymaže data
     */
    fun clear() {
        // postValue works from any thread but is applied later, so an updateData called right
        // after clear is overwritten by the pending null.
        _initialData.postValue(null)
    }
}
