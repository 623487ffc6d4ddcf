package app.config.service

enum class CustomerType { Residential, Commercial }
