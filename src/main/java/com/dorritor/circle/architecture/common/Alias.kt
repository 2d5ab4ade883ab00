package com.dorritor.circle.architecture.common
