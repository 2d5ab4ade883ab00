package app.di.factory2

/**
 * The filter whose matching outfits are counted ("outfits/count").
 */
typealias OutfitPreferenceRequest = com.dorritor.circle.architecture.domain.usecases.outfit.GetFilterOutfitsCountParam
