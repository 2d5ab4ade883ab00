package com.dorritor.circle.data.model
