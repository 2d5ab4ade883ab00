/*
 * Marker interface with no members that gives the outfit detail entry types one common supertype.
 */
package com.dorritor.circle.ui.explore.detail.businessmodel

interface OutfitData
